/*
 * Exposes the views of the activity_wenyi_coupon_detail layout as fields: a CoordinatorLayout
 * root, a SmartRefreshLayout and a RecyclerView. The constructor maps the two ids to slots 1 and 2
 * of a three-slot array, reads and casts those slots, and ties the binding to the root view. The
 * static inflate overloads reach the constructor through DataBindingUtil or through bind, which
 * checks the root's layout tag first. The dirtyFlags word marks a rebind as pending from
 * construction until executeBindings runs and resets it.
 */
package com.lansano.app.android.huijiahealth.binding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.kuaiwenys.R;

public class WenyiCouponDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh view takes slot 1 and the recycler slot 2, leaving slot 0 for the root and
     * giving the array size of 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.wenyiCouponDetailRefresh, 1);
        sViewsWithIds.put(R.id.wenyiCouponDetailRecycler, 2);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView wenyiCouponDetailRecycler;
    @NonNull
    public final SmartRefreshLayout wenyiCouponDetailRefresh;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1;

    public WenyiCouponDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, wenyiCouponDetailRecycler's id maps to 2, so bindings[2] must hold a
        // RecyclerView or the cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that identified the layout; setRootTag then attaches this binding to the
        // same root view.
        this.rootLayout.setTag(null);
        this.wenyiCouponDetailRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.wenyiCouponDetailRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Schedules the first executeBindings pass and leaves bit 0 set until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to reset the flags.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero value, from the initial -1 to the 0x1 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id, since this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and reset share one synchronized block, so no invalidateAll can slip in between
        // them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static WenyiCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WenyiCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this binding type.
        return android.databinding.DataBindingUtil.<WenyiCouponDetailBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_wenyi_coupon_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WenyiCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WenyiCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs before
        // construction.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_wenyi_coupon_detail, null, false), bindingComponent);
    }
    @NonNull
    public static WenyiCouponDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WenyiCouponDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's root tag; a
        // null tag is rejected as well.
        if (!"layout/activity_wenyi_coupon_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WenyiCouponDetailBinding(bindingComponent, view);
    }
}
