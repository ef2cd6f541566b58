// Stand-in for kotlin-adapter's attach functions (not served here), as Kotlin callers import them: adapter.attach(list) and attach(adapter, list).
package com.wuhenzhizao.adapter

import android.support.v7.widget.RecyclerView

fun <A : AbsRecyclerViewAdapter<*, *>> A.attach(recyclerView: RecyclerView): A = AbsRecyclerViewAdapterKt.attach(this, recyclerView)

@JvmName("attachAdapter")
fun <A : AbsRecyclerViewAdapter<*, *>> attach(adapter: A, recyclerView: RecyclerView): A = AbsRecyclerViewAdapterKt.attach(adapter, recyclerView)
