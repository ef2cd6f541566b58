/*
 * Kotlin mutable property reference bound to one BaseApplication. get and set go through that
 * application's accessors, so get throws while the push token is unset and set rejects null.
 */
package com.lansano.app.android;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Property reference to BaseApplication.pushToken
final class PushTokenProperty extends MutablePropertyReference0 {
    @Nullable
    public Object get() {
        return ((BaseApplication) this.receiver).getPushToken();
    }

    public void set(@Nullable Object value) {
        ((BaseApplication) this.receiver).setPushToken((String) value);
    }

    /**
     * The given application becomes the receiver that get and set cast and use.
     */
    PushTokenProperty(BaseApplication application) {
        super(application);
    }

    public String getName() {
        return "pushToken";
    }

    /**
     * JVM descriptor of the getter that Kotlin reflection uses to match this reference to the
     * declared property.
     */
    public String getSignature() {
        return "getPushToken()Ljava/lang/String;";
    }

    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseApplication.class);
    }
}
