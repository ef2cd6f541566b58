// Stand-in for kotlin-adapter's AdapterExtensionsKt (not served here): read and change an adapter's items, notifying the list.
package com.wuhenzhizao.adapter.extension;

import com.wuhenzhizao.adapter.AbsRecyclerViewAdapter;

import java.util.Collection;
import java.util.List;

public final class AdapterExtensionsKt {
    private AdapterExtensionsKt() {
    }

    /** getItems */
    public static <T> List<T> a(AbsRecyclerViewAdapter<T, ?> adapter) {
        return adapter.getItems();
    }

    /** addItem (any item; a collection argument goes to addItems) */
    @SuppressWarnings("unchecked")
    public static void a(AbsRecyclerViewAdapter<?, ?> adapter, Object item) {
        ((List<Object>) adapter.getItems()).add(item);
        adapter.notifyItemInserted(adapter.getItems().size() - 1);
    }

    /** addItems */
    public static <T> void a(AbsRecyclerViewAdapter<T, ?> adapter, Collection<? extends T> items) {
        int start = adapter.getItems().size();
        adapter.getItems().addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
    }

    /** addItem(index, item) */
    public static <T> void a(AbsRecyclerViewAdapter<T, ?> adapter, int index, T item) {
        adapter.getItems().add(index, item);
        adapter.notifyItemInserted(index);
    }

    /** clear */
    public static void b(AbsRecyclerViewAdapter<?, ?> adapter) {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    /** putItems: the items replace the ones shown */
    public static <T> void b(AbsRecyclerViewAdapter<T, ?> adapter, Collection<? extends T> items) {
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
    }

    /** removeItemAt */
    public static void b(AbsRecyclerViewAdapter<?, ?> adapter, int position) {
        adapter.getItems().remove(position);
        adapter.notifyItemRemoved(position);
    }
}
