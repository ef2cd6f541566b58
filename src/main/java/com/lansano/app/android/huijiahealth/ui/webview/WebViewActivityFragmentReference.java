/*
 * Kotlin mutable property reference to the fragment property of a WebViewActivity. The constructor
 * binds the activity as receiver, and get and set call the activity's static accessors for that
 * property. Name, signature and owner tell Kotlin reflection which property this is.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

final class WebViewActivityFragmentReference extends MutablePropertyReference0 {
    @Override
    public void set(@org.jetbrains.annotations.Nullable Object obj) {
        // A non-WebviewFragment value fails the cast with ClassCastException before reaching the
        // setter.
        WebViewActivity.setFragment((WebViewActivity) this.receiver, (WebviewFragment) obj);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object get() {
        return WebViewActivity.getFragment((WebViewActivity) this.receiver);
    }

    WebViewActivityFragmentReference(WebViewActivity webViewActivity) {
        super(webViewActivity);
    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public String getSignature() {
        // JVM getter name and descriptor; must change if the property is renamed or its type
        // changes.
        return "getFragment()Lcom/lansano/app/android/huijiahealth/ui/webview/WebviewFragment;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WebViewActivity.class);
    }
}
