package com.lansano.app.android.huijiahealth.ui.webview;

import android.webkit.WebView;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

/**
 * Same name, descriptor and accessors as WebviewFragmentWebViewReference; any change to the
 * webView property must be made in both.
 */
@ac(a = 3, b = {1, 1, 13}, c = {1, 0, 3})
final class WebviewFragmentWebViewReferenceAlt extends ar {
    @Override
    public void a(@org.c.a.e_2 Object obj) {
        ((WebviewFragment) this.a).webView = (WebView) obj;
    }

    @Override
    @org.c.a.e_2
    public Object d() {
        return WebviewFragment.access$getWebView$p((WebviewFragment) this.a);
    }

    WebviewFragmentWebViewReferenceAlt(WebviewFragment webviewFragment) {
        super(webviewFragment);
    }

    @Override
    public String a() {
        return "webView";
    }

    @Override
    public String b() {
        return "getWebView()Landroid/webkit/WebView;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(WebviewFragment.class);
    }
}
