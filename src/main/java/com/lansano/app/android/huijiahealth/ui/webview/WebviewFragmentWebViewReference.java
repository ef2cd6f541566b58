package com.lansano.app.android.huijiahealth.ui.webview;

import android.webkit.WebView;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

@ac(a = 3, b = {1, 1, 13}, c = {1, 0, 3})
final class WebviewFragmentWebViewReference extends ar {
    // Writes the webView field directly while d() reads through the accessor; a non-WebView value
    // throws ClassCastException here.
    @Override
    public void a(@org.c.a.e_2 Object obj) {
        ((WebviewFragment) this.a).webView = (WebView) obj;
    }

    @Override
    @org.c.a.e_2
    public Object d() {
        return WebviewFragment.access$getWebView$p((WebviewFragment) this.a);
    }

    WebviewFragmentWebViewReference(WebviewFragment webviewFragment) {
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
