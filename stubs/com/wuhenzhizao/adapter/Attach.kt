// Stand-in for kotlin-adapter's attach functions (not served here), as Kotlin callers import them: adapter.a(list) and a(adapter, list).
package com.wuhenzhizao.adapter

import android.support.v7.widget.RecyclerView

fun <A : AbsRecyclerViewAdapter<*, *>> A.a(recyclerView: RecyclerView): A = AbsRecyclerViewAdapterKt.a(this, recyclerView)

@JvmName("attach")
fun <A : AbsRecyclerViewAdapter<*, *>> a(adapter: A, recyclerView: RecyclerView): A = AbsRecyclerViewAdapterKt.a(adapter, recyclerView)
