/*
 * Dagger members injector that fills in the app field of a WebviewFragment. create builds one
 * around a provider, and injectMembers asks that provider for a BaseApplication and writes it in
 * through injectApp.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import com.lansano.app.android.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewFragmentMembersInjector implements MembersInjector<WebviewFragment> {
    private final Provider<BaseApplication> appProvider;

    public WebviewFragmentMembersInjector(Provider<BaseApplication> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<WebviewFragment> create(Provider<BaseApplication> appProvider) {
        return new WebviewFragmentMembersInjector(appProvider);
    }

    @Override
    public void injectMembers(WebviewFragment instance) {
        // The provider is called on every injection, so scoping decides whether fragments share
        // one instance.
        injectApp(instance, this.appProvider.get());
    }

    public static void injectApp(WebviewFragment instance, BaseApplication app) {
        // Writes the field directly, so app must stay visible to this package for this line to
        // compile.
        instance.app = app;
    }
}
