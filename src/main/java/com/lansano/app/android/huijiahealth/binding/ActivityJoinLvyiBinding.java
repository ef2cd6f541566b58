/*
 * Maps the join form's views (banner image, name, ID number and phone fields and the join button,
 * under a collapsing toolbar) onto fields once at construction. mapBindings walks the root and
 * fills a slot array with the root at slot 0 and each mapped id at its own slot, and every slot is
 * cast to its field's type. A dirty flag word records whether a rebind is pending; invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it. inflate and bind are the ways
 * in, and both reach the constructor.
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
 * Holds the views of activity_join_lvyi: the banner, the name, ID number and phone fields and the join button. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivityJoinLvyiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table; the constructor reads slots 1 to 7 in exactly this order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.collapsingToolbar, 1);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.toolbar, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.joinLvyiImageAd, 3);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.joinLvyiEditName, 4);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.joinLvyiEditIdNumber, 5);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.joinLvyiEditPhoneNumber, 6);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.joinLvyiButton, 7);
    }

    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView joinLvyiImageAd;
    @NonNull
    public final android.widget.EditText joinLvyiEditName;
    @NonNull
    public final android.widget.EditText joinLvyiEditIdNumber;
    @NonNull
    public final android.widget.EditText joinLvyiEditPhoneNumber;
    @NonNull
    public final android.widget.Button joinLvyiButton;
    /**
     * All bits set (-1) until the constructor's invalidateAll stores 1; after a rebind it is 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;

    public ActivityJoinLvyiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root slot plus the seven ids mapped above, so bindings has indexes 0
        // to 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the layout tag from the root; setRootTag then ties this binding to the root
        // view.
        this.rootView.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // The banner is read as an ImageView; a layout that puts another view type at this id
        // makes construction throw ClassCastException.
        this.joinLvyiImageAd = (android.widget.ImageView) bindings[3];
        this.joinLvyiEditName = (android.widget.EditText) bindings[4];
        this.joinLvyiEditIdNumber = (android.widget.EditText) bindings[5];
        this.joinLvyiEditPhoneNumber = (android.widget.EditText) bindings[6];
        this.joinLvyiButton = (android.widget.Button) bindings[7];
        setRootTag(root);
        // Makes the binding dirty and requests a rebind as the last step, after every field is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with the ones in hasPendingBindings and executeBindings, so the flag
            // is read and written by one thread at a time.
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
        // Any variable id is accepted with true, though no view is tied to it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, so observed data never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, so after it hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityJoinLvyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityJoinLvyiBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_join_lvyi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinLvyiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag test makes bind fail fast on a view from another layout, before the slot casts
        // run.
        if (!"layout/activity_join_lvyi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJoinLvyiBinding(bindingComponent, view);
    }
}
