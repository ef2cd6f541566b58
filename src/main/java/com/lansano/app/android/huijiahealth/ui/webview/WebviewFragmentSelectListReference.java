package com.lansano.app.android.huijiahealth.ui.webview;

import c.ac;
import c.k.b.ar;
import c.k.b.bh;

import java.util.List;

@ac(a = 3, b = {1, 1, 13}, c = {1, 0, 3})
final class WebviewFragmentSelectListReference extends ar {
    // Writes the field directly while d() reads through an accessor; the cast is to raw List, so
    // element types go unchecked.
    @Override
    public void a(@org.c.a.e_2 Object obj) {
        ((WebviewFragment) this.a).selectList = (List) obj;
    }

    @Override
    @org.c.a.e_2
    public Object d() {
        return WebviewFragment.access$getSelectList$p((WebviewFragment) this.a);
    }

    WebviewFragmentSelectListReference(WebviewFragment webviewFragment) {
        super(webviewFragment);
    }

    @Override
    public String a() {
        return "selectList";
    }

    @Override
    public String b() {
        return "getSelectList()Ljava/util/List;";
    }

    @Override
    public c.p.e_2 c() {
        return bh.b(WebviewFragment.class);
    }
}
