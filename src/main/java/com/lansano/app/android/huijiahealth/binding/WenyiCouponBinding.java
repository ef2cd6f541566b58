/*
 * Exposes the refresh layout and list of the activity_wenyi_coupon layout as typed fields. Each
 * static bind or inflate path leads to the constructor, which has the library scan the view tree
 * into a three-slot array and casts the fields from it. Since nothing in the layout is bound to
 * data, the remaining overrides only set, read and reset a single dirty flag.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenyiCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids of the refresh layout and the list mapped to slots 1 and 2. The root takes slot 0
     * through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Pending-rebind flag: -1 before the constructor's invalidateAll, 1 after it, and 0 once
     * executeBindings has run.
     */
    private long dirtyFlags;
    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.wenyiCouponRefresh, 1);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.wenyiCouponRecycler, 2);
    }

    public WenyiCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The count of 3 matches slots 0 through 2. Raising an index in sViewsWithIds would also
        // require raising this count.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Drops the layout tag that let mapBindings identify the root.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        // Records this binding on the root so the library can later return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static WenyiCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WenyiCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A foreign or null tag throws, and the
        // message shows it.
        if (!"layout/activity_wenyi_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new WenyiCouponBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static WenyiCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WenyiCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent, then bind verifies the root tag before the constructor runs.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_wenyi_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static WenyiCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WenyiCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with an optional parent, done and bound by the library, then cast to this
        // class.
        return (WenyiCouponBinding) DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_wenyi_coupon, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used. It stays set until executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, so hasPendingBindings is false until
        // the next request.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
