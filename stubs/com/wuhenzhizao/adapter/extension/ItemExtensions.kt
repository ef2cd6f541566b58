// Stand-in for kotlin-adapter's item extensions (not served here), as Kotlin callers import them: adapter.a()/b(), and a(adapter, ...)/b(adapter, ...).
package com.wuhenzhizao.adapter.extension

import com.wuhenzhizao.adapter.AbsRecyclerViewAdapter

fun <T> AbsRecyclerViewAdapter<T, *>.a(): MutableList<T> = AdapterExtensionsKt.a(this)

fun AbsRecyclerViewAdapter<*, *>.b() = AdapterExtensionsKt.b(this)

fun <T> AbsRecyclerViewAdapter<T, *>.b(items: Collection<T>) = AdapterExtensionsKt.b(this, items)

@JvmName("addItemAt")
fun <T> a(adapter: AbsRecyclerViewAdapter<T, *>, index: Int, item: T) = AdapterExtensionsKt.a(adapter, index, item)

@JvmName("clear")
fun b(adapter: AbsRecyclerViewAdapter<*, *>) = AdapterExtensionsKt.b(adapter)

@JvmName("putItems")
fun <T> b(adapter: AbsRecyclerViewAdapter<T, *>, items: Collection<T>) = AdapterExtensionsKt.b(adapter, items)

@JvmName("removeItemAt")
fun b(adapter: AbsRecyclerViewAdapter<*, *>, position: Int) = AdapterExtensionsKt.b(adapter, position)
