// Stand-in for kotlin-adapter's AbsRecyclerViewAdapterKt (not served here): attach an adapter to a list, match an item class to a layout.
package com.wuhenzhizao.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@SuppressWarnings("rawtypes")
public final class AbsRecyclerViewAdapterKt {
    private AbsRecyclerViewAdapterKt() {
    }

    /** Shows the adapter in the list (a vertical list unless it has a layout manager). */
    public static <A extends AbsRecyclerViewAdapter> A attach(A adapter, RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** Items of this class are shown with this layout. */
    public static <A extends AbsRecyclerViewAdapter> A match(A adapter, KClass<?> type, int layoutId) {
        adapter.match(JvmClassMappingKt.getJavaClass(type), layoutId);
        return adapter;
    }
}
