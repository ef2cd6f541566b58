/*
 * Gives typed access to the views of the activity_pay layout: a progress view, a RecyclerView and
 * a button, plus the CoordinatorLayout root. The constructor lets mapBindings fill a four-slot
 * array using sViewsWithIds and casts each slot to its field, and every inflate and bind path ends
 * there. No data is bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one pending-rebind flag.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansano.kuaiwenys.R;

public class PayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payProgress, 1);
        // The recycler id comes from the huijiahealth R class, while the other two come from the
        // imported one. An id that matches no view leaves its field null.
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.payRecycler, 2);
        sViewsWithIds.put(R.id.payButton, 3);
    }

    @NonNull
    public final Button payButton;
    /**
     * Annotated nullable, unlike the other fields, so callers should check it before use.
     */
    @Nullable
    public final View payProgress;
    @NonNull
    public final RecyclerView payRecycler;
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout rootView;

    public PayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (CoordinatorLayout) bindings[0];
        // The layout tag checked in bind is cleared before setRootTag attaches this binding.
        // Binding the same view a second time then throws.
        this.rootView.setTag(null);
        this.payButton = (Button) bindings[3];
        this.payProgress = (View) bindings[1];
        this.payRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares the lock with executeBindings, so setting the flag cannot race with clearing
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, yet true is returned for every id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed through to DataBindingUtil, and the cast assumes
        // it returns this binding type for activity_pay.
        return (PayBinding) DataBindingUtil.<PayBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check runs on this path.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_pay, null, false), bindingComponent);
    }

    @NonNull
    public static PayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_pay passes. Anything else, including a view already
        // bound once, throws with its actual tag.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBinding(bindingComponent, view);
    }
}
