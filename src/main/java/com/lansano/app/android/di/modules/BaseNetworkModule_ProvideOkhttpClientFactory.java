/*
 * Dagger factory for the OkHttpClient. get() takes an HttpLoggingInterceptor from its provider and
 * hands it to BaseNetworkModule.provideOkhttpClient, which builds a client with 60000 ms connect
 * and read timeouts around that interceptor. The static proxy does the same with the module and
 * interceptor passed as arguments. Both run the result through Preconditions.checkNotNull.
 */
package com.lansano.app.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class BaseNetworkModule_ProvideOkhttpClientFactory implements
        Factory<OkHttpClient> {
    private final BaseNetworkModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public BaseNetworkModule_ProvideOkhttpClientFactory(
            BaseNetworkModule module,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor provider is asked on every get(), so whether clients share one
        // interceptor depends on that provider. Each call builds a new client.
        return Preconditions.checkNotNull(
                module.provideOkhttpClient(loggingInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideOkhttpClientFactory create(
            BaseNetworkModule module,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new BaseNetworkModule_ProvideOkhttpClientFactory(module, loggingInterceptorProvider);
    }

    public static OkHttpClient proxyProvideOkhttpClient(
            BaseNetworkModule instance, HttpLoggingInterceptor interceptor) {
        return Preconditions.checkNotNull(
                instance.provideOkhttpClient(interceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
