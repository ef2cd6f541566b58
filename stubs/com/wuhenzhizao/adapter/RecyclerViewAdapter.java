// Stand-in for kotlin-adapter's RecyclerViewAdapter (not served here): the adapter whose rows are RecyclerViewHolders.
package com.wuhenzhizao.adapter;

import android.content.Context;
import android.view.View;

import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

public class RecyclerViewAdapter<T> extends AbsRecyclerViewAdapter<T, RecyclerViewHolder> {
    public RecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewHolder createHolder(View itemView, int layoutId) {
        return new RecyclerViewHolder(itemView, layoutId);
    }
}
