/*
 * Base dialog fragment that shows its content in an untitled, full-width window anchored to the
 * bottom of the screen, with a white background and the anim_push_bottom window animation.
 * onCreateDialog builds the dialog around an empty RelativeLayout. findView caches lookups in the
 * fragment's view, and the cache is cleared in onDestroyView so no cached view outlives its
 * hierarchy.
 */
package com.lansano.app.android.huijiahealth.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.lansano.app.android.huijiahealth.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BottomDialogFragment extends BaseDialogFragment {

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The placeholder root only gives the dialog a content view. It matches width and wraps
        // height, like the window set below.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, since requesting a window feature after content has
        // been added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 弹出后处于页面的底部
            dialogWindow.setWindowAnimations(R.style.anim_push_bottom); // 添加动画
            dialogWindow.setBackgroundDrawableResource(R.color.white); // 白色背景
            // The width fills the screen and the height wraps the content, so the sheet is only as
            // tall as what it shows.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽充满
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
            // Before the fragment has a view, or after it is destroyed, this returns null and
            // caches nothing.
            if (root == null) return null;
            view = root.findViewById(id);
            // A missing id stores null, which reads the same as no entry, so that id is searched
            // again next time.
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
     * Clearing here drops references into the destroyed hierarchy, so a recreated view gets fresh
     * lookups.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    // endregion
}
