/*
 * Gives typed access to the views of the activity_upgrade layout: two buttons, a list and the
 * refresh layout that wraps it. The bind and inflate overloads all lead to the constructor, which
 * maps the tree into a five-slot array once and casts each field from its slot. Without bound
 * expressions or variables, the dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpgradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * View id to slot index for slots 1 through 4. The root, slot 0, is not listed and is found by
     * its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button notUpgradeButton;
    @NonNull
    public final Button upgradeButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Nonzero while a rebind is pending. It starts at -1 and is set to 1 by the invalidateAll call
     * at the end of the constructor.
     */
    private long dirtyFlags;
    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.upgradeRefresh, 1);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.upgradeRecycler, 2);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.upgradeButtonNotUpgrade, 3);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.upgradeButtonUpgrade, 4);
    }

    public UpgradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The count of 5 must be one more than the highest index in sViewsWithIds, which is 4. A
        // lower count would leave a field without its view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.notUpgradeButton = (Button) bindings[3];
        this.upgradeButton = (Button) bindings[4];
        this.recycler = (RecyclerView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, so that tag no longer marks the
        // view.
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static UpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag, null included, throws
        // with that tag in the message.
        if (!"layout/activity_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new UpgradeBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and parentless, then binds, so a wrong root tag still fails in bind.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_upgrade, null, false), bindingComponent);
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates into the optional parent and builds the binding. The cast assumes
        // it maps this layout to this class.
        return (UpgradeBinding) DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_upgrade, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. requestRebind later runs executeBindings, which resets
            // it.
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
        // Holds no variables, and still reports success for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the lock keeps the reset from racing with invalidateAll. Afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
