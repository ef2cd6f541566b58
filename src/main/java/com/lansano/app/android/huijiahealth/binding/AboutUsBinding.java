package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;

public class AboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each key is a view id and each value is that view's slot in the array returned by
     * mapBindings. Slot 0 is reserved for the root, which needs no entry, so the values run from 1
     * to 6 and the constructor passes an array size of 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.textVersion, 1);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.textVersionCode, 2);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.textConsumerHotLine, 3);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.textConsumerPhone, 4);
        sViewsWithIds.put(com.lansano.kuaiwenys.R.id.textPrivacyAgreement, 5);
        sViewsWithIds.put(R.id.textCopyright, 6);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView textConsumerHotLine;
    @NonNull
    public final TextView textConsumerPhone;
    @NonNull
    public final TextView textCopyright;
    @NonNull
    public final TextView textPrivacyAgreement;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TextView textVersionCode;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true as soon as the object
     * exists. invalidateAll narrows it to bit 0 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public AboutUsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and puts each view whose id is in sViewsWithIds into its
        // slot. For example, textVersion's id maps to 1, so bindings[1] is cast to TextView below,
        // and a view of another type in that slot fails the cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked, before setRootTag links
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.textConsumerHotLine = (android.widget.TextView) bindings[3];
        this.textConsumerPhone = (android.widget.TextView) bindings[4];
        this.textCopyright = (android.widget.TextView) bindings[6];
        this.textPrivacyAgreement = (android.widget.TextView) bindings[5];
        this.textVersion = (android.widget.TextView) bindings[1];
        this.textVersionCode = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read-and-clear in executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the initial -1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the class declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, after which hasPendingBindings returns false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. DataBindingUtil.inflate inflates the layout into
        // root, attaching it only when asked, and returns the binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AboutUsBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.activity_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static AboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AboutUsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this inflated layout carries this tag. Any other view is rejected, including
        // one with a null tag, and the message shows the tag that was found.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
