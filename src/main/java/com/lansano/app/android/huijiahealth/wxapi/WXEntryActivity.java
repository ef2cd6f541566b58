package com.lansano.app.android.huijiahealth.wxapi;

import android.view.View;

import c.ac;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;

/**
 * 微信登录/分享返回页面
 */
@ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003"
        , e = {"Lcom/lansano/app/android/huijiahealth/wxapi/WXEntryActivity;", "Lcom/umeng/socialize/weixin/view/WXCallbackActivity;",
                "()V", "app_xiaomiRelease"})
public final class WXEntryActivity extends WXCallbackActivity {
    private HashMap _$_findViewCache1;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache1 == null) {
            this._$_findViewCache1 = new HashMap();
        }
        View view = (View) this._$_findViewCache1.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache1.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache1 != null) {
            this._$_findViewCache1.clear();
        }
    }
}
