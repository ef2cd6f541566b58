/*
 * Kotlin mutable property reference bound to one BaseApplication. Reads and writes go through
 * getToken and setToken, so get throws before a token is assigned and set rejects null.
 */
package com.lansano.app.android;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.lansano.app.android.entity.Token;

import org.jetbrains.annotations.Nullable;

// Property reference to BaseApplication.token
final class TokenProperty extends MutablePropertyReference0 {
    @Nullable
    public Object get() {
        return ((BaseApplication) this.receiver).getToken();
    }

    public void set(@Nullable Object value) {
        ((BaseApplication) this.receiver).setToken((Token) value);
    }

    /**
     * The given application becomes the receiver that get and set cast and use.
     */
    TokenProperty(BaseApplication application) {
        super(application);
    }

    public String getName() {
        return "token";
    }

    /**
     * JVM descriptor of getToken that Kotlin reflection uses to match this reference to the
     * declared property.
     */
    public String getSignature() {
        return "getToken()Lcom/lansano/app/android/entity/Token;";
    }

    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseApplication.class);
    }
}
