// Stand-in for kotlin-adapter's item extensions (not served here), as Kotlin callers import them: adapter.items()/clear()/putItems(...),
// and addItem/clear/putItems/removeItemAt(adapter, ...).
package com.wuhenzhizao.adapter.extension

import com.wuhenzhizao.adapter.AbsRecyclerViewAdapter

fun <T> AbsRecyclerViewAdapter<T, *>.items(): MutableList<T> = AdapterExtensionsKt.getItems(this)

fun AbsRecyclerViewAdapter<*, *>.clear() = AdapterExtensionsKt.clear(this)

fun <T> AbsRecyclerViewAdapter<T, *>.putItems(items: Collection<T>) = AdapterExtensionsKt.putItems(this, items)

@JvmName("addItemAt")
fun <T> addItem(adapter: AbsRecyclerViewAdapter<T, *>, index: Int, item: T) = AdapterExtensionsKt.addItem(adapter, index, item)

@JvmName("clearAdapter")
fun clear(adapter: AbsRecyclerViewAdapter<*, *>) = AdapterExtensionsKt.clear(adapter)

@JvmName("putAdapterItems")
fun <T> putItems(adapter: AbsRecyclerViewAdapter<T, *>, items: Collection<T>) = AdapterExtensionsKt.putItems(adapter, items)

fun removeItemAt(adapter: AbsRecyclerViewAdapter<*, *>, position: Int) = AdapterExtensionsKt.removeItemAt(adapter, position)
