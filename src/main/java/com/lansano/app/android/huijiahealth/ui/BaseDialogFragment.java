/*
 * Subclasses give a layout id and a setup hook. The layout is inflated without attaching it to the
 * container, and afterCreated runs only after the view exists, so it can reach views through
 * findView. findView returns null when there is no view, either before creation or after
 * destruction.
 */
package com.lansano.app.android.huijiahealth.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Dialog base: inflates getLayoutId() as the dialog's content, then calls afterCreated. */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void afterCreated(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreated(savedInstanceState);
    }

    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void clearViews() {
    }

    /**
     * dismissAllowingStateLoss still closes the dialog after the host has saved its state, where
     * plain dismiss would throw.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
