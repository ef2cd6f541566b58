// Stand-in for kotlin-adapter's AdapterExtensionsKt (not served here): read and change an adapter's items, notifying the list.
package com.wuhenzhizao.adapter.extension;

import com.wuhenzhizao.adapter.AbsRecyclerViewAdapter;

import java.util.Collection;
import java.util.List;

public final class AdapterExtensionsKt {
    private AdapterExtensionsKt() {
    }

    public static <T> List<T> getItems(AbsRecyclerViewAdapter<T, ?> adapter) {
        return adapter.getItems();
    }

    /** Any item; a collection argument goes to addItems. */
    @SuppressWarnings("unchecked")
    public static void addItem(AbsRecyclerViewAdapter<?, ?> adapter, Object item) {
        ((List<Object>) adapter.getItems()).add(item);
        adapter.notifyItemInserted(adapter.getItems().size() - 1);
    }

    public static <T> void addItems(AbsRecyclerViewAdapter<T, ?> adapter, Collection<? extends T> items) {
        int start = adapter.getItems().size();
        adapter.getItems().addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
    }

    public static <T> void addItem(AbsRecyclerViewAdapter<T, ?> adapter, int index, T item) {
        adapter.getItems().add(index, item);
        adapter.notifyItemInserted(index);
    }

    public static void clear(AbsRecyclerViewAdapter<?, ?> adapter) {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    /** The items replace the ones shown. */
    public static <T> void putItems(AbsRecyclerViewAdapter<T, ?> adapter, Collection<? extends T> items) {
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public static void removeItemAt(AbsRecyclerViewAdapter<?, ?> adapter, int position) {
        adapter.getItems().remove(position);
        adapter.notifyItemRemoved(position);
    }
}
