/*
 * Adapts a list for an AdapterView, wrapping each row in a ListViewHolder. The row's view type is
 * used directly as the layout resource id to inflate. getView reuses a recycled row only when its
 * holder's type matches and inflates a new one otherwise. Creation and binding are forwarded to
 * optional listeners.
 */
package com.wuhenzhizao.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.wuhenzhizao.adapter.holder.ListViewHolder

open class ListViewAdapter<T : Any> : AbsListViewAdapter<T, ListViewHolder> {

    constructor(context: Context, list: List<T>?) : super(context, list)

    constructor(context: Context) : this(context, null)

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        val viewType = getItemViewType(i)
        var holder: ListViewHolder
        if (view != null) {
            // A recycled view must carry a ListViewHolder tag, or this cast throws.
            holder = view.tag as ListViewHolder
            // 复用视图类型相同的 holder
            if (holder.viewType == viewType) {
                holder.position = i
                onBindViewHolder(i, getItem(i), holder)
                return holder.itemView
            }
        }
        // The parent only supplies layout params here, because the view is not attached to it.
        val v = inflater.inflate(viewType, group, false)
        holder = ListViewHolder(v, viewType)
        onCreateViewHolder(holder)
        holder.position = i
        onBindViewHolder(i, getItem(i), holder)
        return holder.itemView
    }

    override fun onCreateViewHolder(vh: ListViewHolder) {
        val createdListener = viewHolderCreatedListener
        if (createdListener != null) {
            createdListener.onViewHolderCreated(vh)
        }
    }

    override fun onBindViewHolder(i: Int, item: T, vh: ListViewHolder) {
        // The third argument is always null.
        itemBindListener?.onItemBind(vh, i, null)
        val clickListener = itemClickListener
        if (clickListener != null) {
            // The click listeners are reattached on every bind, so the captured i matches the
            // row's current position.
            vh.itemView.setOnClickListener { clickListener.onItemClick(vh, i) }
        }
        val longClickListener = itemLongClickListener
        if (longClickListener != null) {
            vh.itemView.setOnLongClickListener { longClickListener.onItemLongClick(vh, i) }
        }

    }

}
