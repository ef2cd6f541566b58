/*
 * Kotlin mutable property reference to the selectList property of a WebviewFragment. The fragment
 * given to the constructor is the receiver. get reads through the fragment's synthetic accessor,
 * and set assigns the field. getName, getSignature and getOwner let Kotlin reflection identify the
 * property.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import java.util.List;

final class WebviewFragmentSelectListReference extends MutablePropertyReference0 {
    // Writes the field directly while get() reads through an accessor; the cast is to raw List, so
    // element types go unchecked.
    @Override
    public void set(@org.jetbrains.annotations.Nullable Object obj) {
        ((WebviewFragment) this.receiver).selectList = (List) obj;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Object get() {
        // The synthetic accessor lets this class read the property without calling its getter
        // directly.
        return WebviewFragment.access$getSelectList$p((WebviewFragment) this.receiver);
    }

    WebviewFragmentSelectListReference(WebviewFragment webviewFragment) {
        super(webviewFragment);
    }

    @Override
    public String getName() {
        return "selectList";
    }

    @Override
    public String getSignature() {
        // The descriptor carries only the raw java.util.List, so the element type is not part of
        // the signature.
        return "getSelectList()Ljava/util/List;";
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        // Reports WebviewFragment as the owner, matching the receiver type cast in get and set.
        return Reflection.getOrCreateKotlinClass(WebviewFragment.class);
    }
}
