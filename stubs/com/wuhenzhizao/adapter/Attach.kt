// Stand-in for kotlin-adapter's attach functions (not served here), as Kotlin callers import them: adapter.a(list) and a(adapter, list).
package com.wuhenzhizao.adapter

import android.support.v7.widget.RecyclerView

fun <A : c_2<*, *>> A.a(recyclerView: RecyclerView): A = d_2.a(this, recyclerView)

@JvmName("attach")
fun <A : c_2<*, *>> a(adapter: A, recyclerView: RecyclerView): A = d_2.a(adapter, recyclerView)
