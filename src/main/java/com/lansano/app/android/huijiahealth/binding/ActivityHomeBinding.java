/*
 * Maps the home layout's views onto fields once, at construction, and keeps a dirty flag word that
 * the binding base class checks before it runs executeBindings. Views are located by id through
 * sViewsWithIds into a slot array whose slot 0 is the root, and each slot is cast to its field's
 * type. inflate and bind are the two entry points, and both end in the constructor.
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
 * Holds the views of activity_home. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slots start at 1
     * because slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.homeViewPager, 1);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.pageNavigationView, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.homeImageInvite, 3);
    }

    @NonNull
    public final com.lansano.app.android.widgets.BaseViewPager homeViewPager;
    @NonNull
    public final me.majiajie.pagerbottomtabstrip.PageNavigationView pageNavigationView;
    @NonNull
    public final android.widget.ImageView homeImageInvite;
    /**
     * Starts with all bits set (-1), is set to 1 by invalidateAll and drops to 0 after each
     * executeBindings; hasPendingBindings reads it under the same lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root slot plus the three mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind checks, and setRootTag then
        // links this binding to the root view so it can be found from there.
        this.rootView.setTag(null);
        this.homeViewPager = (com.lansano.app.android.widgets.BaseViewPager) bindings[1];
        this.pageNavigationView = (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[2];
        this.homeImageInvite = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // A caller that sets a variable gets true whatever the id, yet no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and fails here, before any cast in
        // the constructor could throw.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
