/*
 * A bottom dialog built from the fragment_download layout, whose cancel text dismisses it. Views
 * are found by id through a map cache that fills lazily and is emptied when the fragment's view is
 * destroyed. Instances and the tag come from the static Companion holder.
 */
package com.lansano.app.android.huijiahealth.ui.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.ui.BottomDialogFragment;

import java.util.HashMap;

public final class DownloadDialogFragment extends BottomDialogFragment {
    private static final String TAG;
    public static final Companion Companion;
    /**
     * Maps Integer view ids to found views; stays null until the first findView call.
     */
    private HashMap viewCache;
    
    public static final String getTAG() {
        return DownloadDialogFragment.TAG;
    }

    public static DownloadDialogFragment newInstance() {
        return Companion.newInstance();
    }
    
    @Override
    protected void afterCreated(Bundle bundle) {
        ((TextView)findView(R.id.downloadTextCancel)).setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
                dismissDialog();
            }
        });
    }
    // Looks up a view by id in the fragment's view once and caches it.
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached,
            // so a later call retries.
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            // A null result is cached too, but get returns null for it, so that id is looked up
            // again next time.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }
    
    @Override
    public void clearViews() {
        {
            if (this.viewCache != null) {
                this.viewCache.clear();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        {
            // Without clearing, a recreated view would get views from the destroyed hierarchy out
            // of the cache.
            clearViews();
        }
    }
    
    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return DownloadDialogFragment.getTAG();
        }
    
        public final DownloadDialogFragment newInstance() {
            return new DownloadDialogFragment();
        }
    }
    static {
        Companion = new Companion();
        // TAG holds the simple class name, "DownloadDialogFragment".
        TAG = DownloadDialogFragment.class.getSimpleName();
    }
}
