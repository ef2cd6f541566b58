/*
 * Kotlin mutable property reference to the webView property of a WebviewFragment, with the same
 * name, signature, owner and access paths as WebviewFragmentWebViewReference. The bound fragment
 * is the receiver; set writes the field directly and get reads through the synthetic accessor.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import android.webkit.WebView;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

final class WebviewFragmentWebViewReferenceAlt extends MutablePropertyReference0 {
    @Override
    public void set(@org.jetbrains.annotations.Nullable Object obj) {
        ((WebviewFragment) this.receiver).webView = (WebView) obj;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object get() {
        return WebviewFragment.access$getWebView$p((WebviewFragment) this.receiver);
    }

    WebviewFragmentWebViewReferenceAlt(WebviewFragment webviewFragment) {
        // The receiver is fixed here and used by both get and set.
        super(webviewFragment);
    }

    @Override
    public String getName() {
        return "webView";
    }

    @Override
    public String getSignature() {
        // Same descriptor as WebviewFragmentWebViewReference, so both resolve to the same getter.
        return "getWebView()Landroid/webkit/WebView;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WebviewFragment.class);
    }
}
