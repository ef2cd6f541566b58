/*
 * Dagger factory for the OkHttp Cache. get() fetches the BaseApplication from its provider and
 * passes it to BaseNetworkModule.provideHttpCache, which places a 10485760-byte cache in that
 * application's cache directory. The static proxy takes the module and the application directly.
 * Both reject a null result through Preconditions.checkNotNull.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class BaseNetworkModule_ProvideHttpCacheFactory
        implements Factory<Cache> {
    private final BaseNetworkModule module;
    private final Provider<BaseApplication> applicationProvider;

    public BaseNetworkModule_ProvideHttpCacheFactory(
            BaseNetworkModule module, Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        // provideHttpCache constructs a new Cache, so each get() returns a new Cache object; the
        // factory keeps none.
        return Preconditions.checkNotNull(
                module.provideHttpCache(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideHttpCacheFactory create(
            BaseNetworkModule module, Provider<BaseApplication> applicationProvider) {
        return new BaseNetworkModule_ProvideHttpCacheFactory(module, applicationProvider);
    }

    public static Cache proxyProvideHttpCache(
            BaseNetworkModule instance, BaseApplication application) {
        return Preconditions.checkNotNull(
                instance.provideHttpCache(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
