// Stand-in for kotlin-adapter's AbsRecyclerViewAdapter (not served here): holds the items, maps each to a layout and calls the listeners.
package com.wuhenzhizao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wuhenzhizao.adapter.interfaces.ClickListener;
import com.wuhenzhizao.adapter.interfaces.Factory;
import com.wuhenzhizao.adapter.interfaces.LayoutFactory;
import com.wuhenzhizao.adapter.interfaces.Listener;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.interfaces.ViewHolderCreateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;
    private final List<T> items = new ArrayList<>();
    private final Map<Class<?>, Integer> layouts = new LinkedHashMap<>();
    private Factory factory;
    private ViewHolderBindListener<? super VH> bindListener;
    private ClickListener<? super VH> clickListener;
    private ViewHolderCreateListener<? super VH> createListener;

    protected AbsRecyclerViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    protected abstract VH createHolder(View itemView, int layoutId);

    /** The item at a position (getItem). */
    public T c(int position) {
        return items.get(position);
    }

    /** The live item list; the extension functions in package extension change it and notify. */
    public List<T> getItems() {
        return items;
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    /** Sets a bind, click or holder-created listener, by its kind. */
    @SuppressWarnings("unchecked")
    public void setListener(Listener<? super VH> listener) {
        if (listener instanceof ViewHolderBindListener) bindListener = (ViewHolderBindListener<? super VH>) listener;
        if (listener instanceof ClickListener) clickListener = (ClickListener<? super VH>) listener;
        if (listener instanceof ViewHolderCreateListener) createListener = (ViewHolderCreateListener<? super VH>) listener;
    }

    /** Items of this class use this layout, when no layout factory is set. */
    void match(Class<?> type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The view type is the row's layout id. */
    @Override
    public int getItemViewType(int position) {
        if (factory instanceof LayoutFactory) {
            return ((LayoutFactory) factory).getLayoutId(position);
        }
        T item = items.get(position);
        for (Map.Entry<Class<?>, Integer> entry : layouts.entrySet()) {
            if (entry.getKey().isInstance(item)) return entry.getValue();
        }
        throw new IllegalStateException("No layout matches " + item.getClass().getName());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int layoutId) {
        VH holder = createHolder(inflater.inflate(layoutId, parent, false), layoutId);
        if (createListener != null) createListener.onCreateViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        if (bindListener != null) bindListener.onBindViewHolder(holder, position, payloads);
        final ClickListener<? super VH> click = clickListener;
        if (click != null) {
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) click.onClick(holder, current);
            });
        }
    }
}
