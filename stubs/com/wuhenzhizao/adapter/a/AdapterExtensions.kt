// Stand-in for kotlin-adapter's item extensions (not served here), as Kotlin callers import them: adapter.a()/b(), and a(adapter, ...)/b(adapter, ...).
package com.wuhenzhizao.adapter.a

import com.wuhenzhizao.adapter.c_2

fun <T> c_2<T, *>.a(): MutableList<T> = a_2.a(this)

fun c_2<*, *>.b() = a_2.b(this)

fun <T> c_2<T, *>.b(items: Collection<T>) = a_2.b(this, items)

@JvmName("addItemAt")
fun <T> a(adapter: c_2<T, *>, index: Int, item: T) = a_2.a(adapter, index, item)

@JvmName("clear")
fun b(adapter: c_2<*, *>) = a_2.b(adapter)

@JvmName("putItems")
fun <T> b(adapter: c_2<T, *>, items: Collection<T>) = a_2.b(adapter, items)

@JvmName("removeItemAt")
fun b(adapter: c_2<*, *>, position: Int) = a_2.b(adapter, position)
