/*
 * Base activity that toggles full-screen mode and caches views looked up by id. findCachedView
 * fills the cache lazily on first lookup, and clearViewCache empties it so that later lookups
 * query the layout again.
 */
package com.lansano.app.android;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    /**
     * Maps boxed view ids to found views; it stays null until the first findCachedView call.
     */
    private HashMap viewCache;

    // full screen hides the status bar; otherwise the default system UI is restored
    public final void enableFullScreen(boolean isEnabled) {
        if (isEnabled) {
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

    }

    /**
     * A null result from findViewById is stored, but get then returns null again, so a missing
     * view is searched for on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Does nothing when no lookup has yet created the cache.
     */
    public void clearViewCache() {
        if (viewCache != null)
            this.viewCache.clear();
    }
}
