/*
 * Dagger factory for SharedPreferences. get() pulls the BaseApplication from its provider and
 * passes it to BaseNetworkModule.providesSharedPreferences, which returns that context's default
 * preferences through PreferenceManager. The static proxy takes the module and the application
 * directly. Both reject a null result with Preconditions.checkNotNull, which throws a
 * NullPointerException with the shown message.
 */
package com.lansano.app.android.di.modules;

import android.content.SharedPreferences;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvidesSharedPreferencesFactory implements
        Factory<SharedPreferences> {
    private final BaseNetworkModule module;
    private final Provider<BaseApplication> applicationProvider;

    public BaseNetworkModule_ProvidesSharedPreferencesFactory(BaseNetworkModule module, Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // PreferenceManager resolves the same default preferences file for the same application
        // each time, so repeated get() calls read and write one store.
        return Preconditions.checkNotNull(module.providesSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    public static BaseNetworkModule_ProvidesSharedPreferencesFactory create(BaseNetworkModule module, Provider<BaseApplication> applicationProvider){
        return new BaseNetworkModule_ProvidesSharedPreferencesFactory(module,applicationProvider);
    }
    public static SharedPreferences proxyProvidesSharedPreferences(BaseNetworkModule instance, BaseApplication application){
        return Preconditions.checkNotNull(instance.providesSharedPreferences(application),"Cannot return null from a non-@Nullable @Provides method");
    }
}
