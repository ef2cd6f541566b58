/*
 * Gives typed access to the checkout counter screen's CoordinatorLayout root, collapsing toolbar
 * and toolbar. mapBindings fills a three-slot array, with slot 0 for the root and slots 1 and 2
 * from the id table. The constructor copies the slots into fields, registers the binding on the
 * root and requests a rebind. Instances come from inflate or bind. Only mDirtyFlags changes after
 * construction.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of activity_checkout_counter. No variables are bound, so a rebind only clears the dirty flags.
 */
public class CheckoutCounterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indexes used by the constructor's casts. Slot 0 is reserved for the root.
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.collapsingToolbar, 1);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.toolbar, 2);
    }

    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Every bit is set at first. invalidateAll in the constructor leaves only bit 0 set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;

    public CheckoutCounterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 equals the root plus the two mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, so bind() cannot be repeated on this view.
        this.rootView.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever id or value is given, and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole rebind, and it ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CheckoutCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<CheckoutCounterBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_checkout_counter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutCounterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag that inflating activity_checkout_counter gives the root. A null or
        // other tag throws.
        if (!"layout/activity_checkout_counter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutCounterBinding(bindingComponent, view);
    }
}
