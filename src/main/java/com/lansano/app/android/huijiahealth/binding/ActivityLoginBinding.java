/*
 * Maps the login screen's views onto fields once, at construction: the phone and code fields, the
 * verification code view and its change link, the SMS code field and its text, the agreement
 * checkbox, the login button and the progress. mapBindings fills an 11-slot array with the root at
 * slot 0 and the ten mapped ids at slots 1 to 10, and each slot is cast to its field's type. A
 * single dirty flag word drives rebinds: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. inflate and bind both end in the
 * constructor.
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
 * Holds the views of activity_login. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids, each with its own slot from 1 to 10; the slot number is the index the constructor
     * reads back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.toolbar, 1);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.editPhone, 2);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.editCode, 3);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.verificationCode, 4);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.textChange, 5);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.editSMSCode, 6);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.textSMSCode, 7);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.checkBoxPact, 8);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.buttonLogin, 9);
        sViewsWithIds.put(com.lansano.app.android.huijiahealth.R.id.progress, 10);
    }

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText editPhone;
    @NonNull
    public final android.widget.EditText editCode;
    /**
     * The verification code view is the app's own widget, so this field's type follows that class.
     */
    @NonNull
    public final com.lansano.app.android.widgets.VerificationCodeView verificationCode;
    @NonNull
    public final android.widget.TextView textChange;
    @NonNull
    public final android.widget.EditText editSMSCode;
    @NonNull
    public final android.widget.TextView textSMSCode;
    @NonNull
    public final android.widget.CheckBox checkBoxPact;
    @NonNull
    public final android.widget.Button buttonLogin;
    @NonNull
    public final android.widget.ProgressBar progress;
    /**
     * -1 keeps every bit dirty until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 is the root slot plus the ten mapped ids, so indexes 0 to 10 are filled.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag below then stores this binding on it.
        this.rootView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.editPhone = (android.widget.EditText) bindings[2];
        this.editCode = (android.widget.EditText) bindings[3];
        // This cast needs the view at the verificationCode id to be the app's
        // VerificationCodeView, or construction throws ClassCastException.
        this.verificationCode = (com.lansano.app.android.widgets.VerificationCodeView) bindings[4];
        this.textChange = (android.widget.TextView) bindings[5];
        this.editSMSCode = (android.widget.EditText) bindings[6];
        this.textSMSCode = (android.widget.TextView) bindings[7];
        // Slot 8 is the agreement checkbox; the slots and their ids must stay paired as in the
        // table above.
        this.checkBoxPact = (android.widget.CheckBox) bindings[8];
        this.buttonLogin = (android.widget.Button) bindings[9];
        this.progress = (android.widget.ProgressBar) bindings[10];
        setRootTag(root);
        // Last step of construction: marks the binding dirty and asks for the first rebind.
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
            // Nonzero from construction or any invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The answer is true for any id, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never reports that a rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only resets the flag, so it never touches the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_login with DataBindingUtil's default component and returns the binding
        // built from the result.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, null included, is rejected with RuntimeException
        // instead of being cast slot by slot.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
