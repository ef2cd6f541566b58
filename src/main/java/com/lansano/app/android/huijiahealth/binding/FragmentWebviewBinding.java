/*
 * Wraps the fragment_webview layout in typed fields: a ConstraintLayout root, a SmartRefreshLayout
 * and a FrameLayout container. The constructor resolves the two ids in sViewsWithIds to slots 1
 * and 2 of a three-slot array and casts each slot to its field type before linking the binding to
 * the root. Every static inflate or bind path ends in that constructor, and bind first checks that
 * the view carries this layout's tag. dirtyFlags is guarded by the instance lock and only tells
 * hasPendingBindings whether executeBindings still has to run.
 */
package com.lansano.app.android.huijiahealth.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.kuaiwenys.R;

public class FragmentWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * webviewRefresh maps to slot 1 and webviewContainer to slot 2. The root fills slot 0, which
     * gives the size 3 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.webviewRefresh, 1);
        sViewsWithIds.put(R.id.webviewContainer, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout webviewContainer;
    @NonNull
    public final SmartRefreshLayout webviewRefresh;

    /**
     * Starts with every bit set, so the binding reports pending work from construction onward.
     */
    private long dirtyFlags = -1;

    public FragmentWebviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[1] is expected to be a SmartRefreshLayout and bindings[2] a FrameLayout; a
        // mismatch throws ClassCastException at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the root's layout tag after mapping; setRootTag then stores the link between the
        // root and this binding.
        this.rootLayout.setTag(null);
        this.webviewContainer = (android.widget.FrameLayout) bindings[2];
        this.webviewRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock so it cannot interleave with the read-and-clear in
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays non-zero from construction until executeBindings resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 in the super call), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them atomically; hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_webview into root through DataBindingUtil, attaching it only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentWebviewBinding>inflate(inflater, com.lansano.app.android.huijiahealth.R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view comes back detached because the parent is null, and bind then validates its
        // tag.
        return bind(inflater.inflate(com.lansano.app.android.huijiahealth.R.layout.fragment_webview, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or not tagged at all, makes this throw a
        // RuntimeException.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
}
