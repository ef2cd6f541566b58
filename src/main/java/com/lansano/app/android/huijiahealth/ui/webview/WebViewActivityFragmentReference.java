package com.lansano.app.android.huijiahealth.ui.webview;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

@ac(a = 3, b = {1, 1, 13}, c = {1, 0, 3})
final class WebViewActivityFragmentReference extends ar {
    @Override
    public void a(@org.c.a.e_2 Object obj) {
        // Any value that is not a WebviewFragment fails this cast; null reaches the static setter
        // unchanged.
        WebViewActivity.setFragment((WebViewActivity) this.a, (WebviewFragment) obj);
    }

    @Override
    @org.c.a.e_2
    public Object d() {
        return WebViewActivity.getFragment((WebViewActivity) this.a);
    }

    WebViewActivityFragmentReference(WebViewActivity webViewActivity) {
        super(webViewActivity);
    }

    @Override
    public String a() {
        return "fragment";
    }

    @Override
    public String b() {
        // Must match the getter's name and WebviewFragment type in JVM descriptor form.
        return "getFragment()Lcom/lansano/app/android/huijiahealth/ui/webview/WebviewFragment;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(WebViewActivity.class);
    }
}
