/*
 * Binds the activity_add_user layout to typed fields: a CoordinatorLayout root, a progress view, a
 * SmartRefreshLayout, a RecyclerView and a Button. The constructor maps the ids in sViewsWithIds
 * into a five-slot array, reads each view from its slot and ties the binding to the root view. The
 * static inflate overloads reach the constructor through DataBindingUtil or through bind, which
 * rejects any view without this layout's tag. The dirtyFlags word only records whether
 * executeBindings still has to run; executeBindings clears it and writes to no view.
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
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.huijiahealth.R;

public class AddUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 index the array returned by mapBindings. Slot 0 holds the root, so the
     * constructor asks for 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.addUserProgress, 1);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.addUserRefresh, 2);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.addUserRecycler, 3);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.addUserButton, 4);
    }

    // views
    @NonNull
    public final Button addUserButton;
    @Nullable
    public final View addUserProgress;
    @NonNull
    public final RecyclerView addUserRecycler;
    @NonNull
    public final SmartRefreshLayout addUserRefresh;
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * A value of -1 has every bit set, so a rebind counts as pending even before invalidateAll
     * first runs.
     */
    private long dirtyFlags = -1;

    public AddUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // addUserRefresh's id maps to 2 and addUserRecycler's to 3, so the casts below read
        // bindings[2] as a SmartRefreshLayout and bindings[3] as a RecyclerView. Each cast must
        // match the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addUserButton = (android.widget.Button) bindings[4];
        this.addUserProgress = (View) bindings[1];
        this.addUserRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.addUserRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the layout tag from the root now that the views are mapped; setRootTag then links
        // this binding to the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever used, since no variables exist to claim other bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; the method returns true whatever id or value it
        // receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the super call passed 0, so nothing here can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block makes hasPendingBindings turn
        // false once the scheduled pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddUserBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_add_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false gives a detached root, which bind then checks and
        // wraps.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_add_user, null, false), bindingComponent);
    }
    @NonNull
    public static AddUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddUserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag shows it is not the root of
        // activity_add_user.
        if (!"layout/activity_add_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddUserBinding(bindingComponent, view);
    }
}
