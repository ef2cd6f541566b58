// Stand-in for kotlin-adapter's AbsListViewAdapter (not served here): the items, inflater and listeners that ListViewAdapter uses.
package com.wuhenzhizao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter

abstract class AbsListViewAdapter<T : Any, VH>(context: Context, list: List<T>?) : BaseAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items: MutableList<T> = list?.toMutableList() ?: ArrayList()
    var layoutFactory: com.wuhenzhizao.adapter.interfaces.LayoutFactory? = null
    var viewHolderCreatedListener: ViewHolderCreatedListener<VH>? = null
    var itemBindListener: ItemBindListener<VH>? = null
    var itemClickListener: ItemClickListener<VH>? = null
    var itemLongClickListener: ItemLongClickListener<VH>? = null

    abstract fun onCreateViewHolder(vh: VH)

    abstract fun onBindViewHolder(i: Int, item: T, vh: VH)

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /** The row's layout id, from the layout factory; ListViewAdapter inflates it. */
    override fun getItemViewType(position: Int): Int =
        layoutFactory?.getLayoutId(position) ?: throw IllegalStateException("No layout factory set")

    interface ViewHolderCreatedListener<VH> { fun onViewHolderCreated(vh: VH) }

    interface ItemBindListener<VH> { fun onItemBind(vh: VH, position: Int, payloads: List<Any>?) }

    interface ItemClickListener<VH> { fun onItemClick(vh: VH, position: Int) }

    interface ItemLongClickListener<VH> { fun onItemLongClick(vh: VH, position: Int): Boolean }
}
