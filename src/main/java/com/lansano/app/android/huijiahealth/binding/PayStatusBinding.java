/*
 * Gives typed access to the two views of the activity_pay_status layout, a status text and a
 * button, plus the CoordinatorLayout root. sViewsWithIds assigns their slots, and the constructor
 * casts them out of the three-entry array that mapBindings returns. The inflate overloads without
 * a parent go through bind, which checks the root's layout tag before building the binding. With
 * no variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * pending-rebind flag.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansano.kuaiwenys.R;

public class PayStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payStatusText, 1);
        sViewsWithIds.put(R.id.payStatusButton, 2);
    }

    @NonNull
    public final Button payStatusButton;
    @NonNull
    public final TextView payStatusText;
    /**
     * Begins as -1, meaning every bit is pending, and is narrowed to 0x1 by the invalidateAll call
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout rootView;

    public PayStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clearing the layout tag here means a later bind on this same view fails its tag check.
        // setRootTag then links this binding to the root.
        this.rootView.setTag(null);
        this.payStatusButton = (Button) bindings[2];
        this.payStatusText = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables to store. True is returned for any id or value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so this always returns false and never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock as invalidateAll, so a pending request
        // is either cleared here or set again afterwards, never half-applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound; only the dirty flags are cleared.
    }

    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil's binding for activity_pay_status is this class.
        return (PayStatusBinding) DataBindingUtil.<PayStatusBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_pay_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, attachToRoot false) and then binds, so the caller gets
        // an unattached root that has passed the tag check.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_pay_status, null, false), bindingComponent);
    }

    @NonNull
    public static PayStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or one already bound once, throws here with its
        // actual tag in the message.
        if (!"layout/activity_pay_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayStatusBinding(bindingComponent, view);
    }
}
