// Stand-in for kotlin-adapter's RecyclerViewHolder (not served here): a row that finds and keeps its views and knows its layout.
package com.wuhenzhizao.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final int viewType;

    public RecyclerViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    /** The view with this id in the row (getView). */
    @SuppressWarnings("unchecked")
    public <V extends View> V b_(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** The row's view type, which is its layout id. */
    public int getViewType() {
        return viewType;
    }
}
