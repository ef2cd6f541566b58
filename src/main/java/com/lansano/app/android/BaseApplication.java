/*
 * Application subclass that holds session state shared across the app: the login token, the push
 * token, two invite flags and the network component built in onCreate. The token fields start
 * null, and their getters throw Kotlin's uninitialized-property exception until a setter or direct
 * assignment fills them. Callers such as ApiParamsKt.addParams therefore need the token set first.
 * isTokenInitialized and isPushRegistered test this state without throwing.
 */
package com.lansano.app.android;

import android.support.multidex.MultiDexApplication;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.di.component.BaseNetworkComponent;
import com.lansano.app.android.di.component.DaggerBaseNetworkComponent;
import com.lansano.app.android.di.modules.AppModule;
import com.lansano.app.android.entity.Token;

import org.jetbrains.annotations.NotNull;

public class BaseApplication extends MultiDexApplication {

    /**
     * Public field, so it can be assigned directly, bypassing setToken's null check.
     */
    @NotNull
    public Token token;
    @NotNull
    public BaseNetworkComponent baseDaggerNetworkComponent;
    @NotNull
    public String pushToken;
    /**
     * Both flags default to false and change only through their setters.
     */
    private boolean hasInvite;
    private boolean showInvite;

    /**
     * Reading before assignment throws instead of returning null.
     */
    @NotNull
    public final Token getToken() {
        Token token = this.token;
        if (token == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
        }
        return token;
    }

    /**
     * A null argument is rejected, so once a token is set it cannot be cleared through this
     * setter.
     */
    public final void setToken(@NotNull Token token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    @NotNull
    public final String getPushToken() {
        String pushToken = this.pushToken;
        if (pushToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushToken");
        }
        return pushToken;
    }

    public final void setPushToken(@NotNull String pushToken) {
        Intrinsics.checkParameterIsNotNull(pushToken, "<set-?>");
        this.pushToken = pushToken;
    }

    public final void setHasInvite(boolean hasInvite) {
        this.hasInvite = hasInvite;
    }

    public final boolean getHasInvite() {
        return hasInvite;
    }

    public final void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }

    public final boolean getShowInvite() {
        return showInvite;
    }

    /**
     * Throws if read before onCreate has assigned the component.
     */
    @NotNull
    public final BaseNetworkComponent getBaseDaggerNetworkComponent() {
        BaseNetworkComponent component = this.baseDaggerNetworkComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseDaggerNetworkComponent");
        }
        return component;
    }

    public final void setBaseDaggerNetworkComponent(@NotNull BaseNetworkComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "<set-?>");
        baseDaggerNetworkComponent = component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process, with an AppModule wrapping this application, before any activity
        // runs.
        BaseNetworkComponent component = DaggerBaseNetworkComponent.builder().appModule(new AppModule(this)).build();
        Intrinsics.checkExpressionValueIsNotNull(component, "DaggerBaseNetworkCompone\u2026                 .build()");
        this.baseDaggerNetworkComponent = component;
    }

    // true once the token has been assigned
    public final boolean isTokenInitialized() {
        return token != null;
    }

    // true when a non-empty push token has been assigned
    public final boolean isPushRegistered() {
        // Reads the field rather than calling getPushToken, so an unset push token gives false
        // instead of an exception.
        String currentToken = this.pushToken;
        boolean result;
        if (currentToken != null) {
            String checkedToken = this.pushToken;
            if (checkedToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pushToken");
            }

            // For example, "" gives false and "abc" gives true.
            if (checkedToken.length() > 0) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
