/*
 * Base dialog fragment that shows its content in an untitled window 300 dp wide, with the
 * view_radius_bg drawable as background and wrapped height. The window keeps the platform's
 * default gravity, which centers it. onCreateDialog builds the dialog around an empty
 * RelativeLayout. findView caches lookups in the fragment's view, and onDestroyView clears the
 * cache so no cached view outlives its hierarchy.
 */
package com.lansano.app.android.huijiahealth.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.lansano.app.android.DensityUtils;
import com.lansano.app.android.huijiahealth.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class CenterDialogFragment extends BaseDialogFragment {
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Background and width are applied only while the fragment has a context. Without one,
            // the window keeps its default look and size.
            Context context = getContext();
            if (context != null) {
                dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.view_radius_bg));
                // The density-converted float width is truncated to whole pixels by the int cast.
                // The height still wraps the content.
                dialogWindow.setLayout((int) DensityUtils.dp2px(context, 300.0F), ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度为 300dp
            }
        }
        return dialog;
    }

    // region 缓存findViewById

    private HashMap viewCache = null;

    @Override
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the fragment has a view, or after it is destroyed, this returns null without
            // caching.
            if (root == null) return null;
            view = root.findViewById(id);
            // A missing id stores null, which reads the same as no entry, so that id is looked up
            // again on later calls.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Emptying the cache here releases views of the destroyed hierarchy, so a recreated view is
     * looked up afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    // endregion
}
