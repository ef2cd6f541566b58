/*
 * Serves as the activity that receives WeChat login and share results; all callback handling is
 * inherited from WXCallbackActivity, and the class only adds a lazily created id-to-view lookup
 * cache.
 */
package com.lansano.app.android.huijiahealth.wxapi;

import android.view.View;


import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;

/**
 * 微信登录/分享返回页面
 */
public final class WXEntryActivity extends WXCallbackActivity {
    private HashMap _$_findViewCache;

    /**
     * Checks the cache first and calls findViewById only on a miss; a null result is stored too,
     * but because get then returns null, that id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
