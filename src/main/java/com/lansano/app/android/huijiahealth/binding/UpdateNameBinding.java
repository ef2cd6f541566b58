/*
 * Holds direct references to the views of the activity_update_name layout, so callers reach the
 * edit box, clear image, progress view, count text and frame without looking them up. Every static
 * bind and inflate path ends in the constructor. The constructor has the data binding library walk
 * the view tree once, fill a seven-slot array, and casts each field from its slot. The layout has
 * no bound expressions, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class UpdateNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slot indexes in the array built by mapBindings. Slots 0 and 1 are not
     * listed here, so the library finds those two views through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final ImageView nameClearImage;
    @Nullable
    public final View nameProgress;
    @NonNull
    public final TextView nameTextCount;
    @NonNull
    public final FrameLayout nameFrame;
    /**
     * Pending-rebind bits. Any nonzero value makes hasPendingBindings return true, and
     * invalidateAll only ever sets bit 1.
     */
    private long dirtyFlags;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.updateNameProgress, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.updateNameFrame, 3);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.updateNameEdt, 4);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.updateNameImageClean, 5);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.updateNameTextCount, 6);
    }

    public UpdateNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The count of 7 must cover every slot index used below, 0 through 6. A view whose index
        // fell outside the count would never reach the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The library found this view by its binding tag. Clearing the tag afterwards leaves it
        // free for other code.
        this.rootLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.nameEdit = (EditText) bindings[4];
        this.nameFrame = (FrameLayout) bindings[3];
        this.nameClearImage = (ImageView) bindings[5];
        this.nameProgress = (View) bindings[2];
        this.nameTextCount = (TextView) bindings[6];
        // Stores this binding on the root view so the library can return it later from that view.
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and schedules executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static UpdateNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact tag written for this layout. A null tag or one from
        // another layout fails equals and throws, with that tag in the message.
        if (!"layout/activity_update_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new UpdateNameBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_update_name, null, false), bindingComponent);
    }

    @NonNull
    public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Here the library both inflates and binds, so a parent can supply layout params. The cast
        // relies on the library pairing this layout with this class.
        return (UpdateNameBinding) DataBindingUtil.inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_update_name, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is stored, and every variable id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
        // turns false until the next invalidateAll. There are no expressions to apply to the
        // views.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
