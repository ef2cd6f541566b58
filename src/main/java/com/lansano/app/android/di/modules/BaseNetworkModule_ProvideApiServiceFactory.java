/*
 * Dagger factory for ApiServices. get() takes a Retrofit from its provider and passes it to
 * BaseNetworkModule.provideApiService, while the static proxy does the same with a Retrofit passed
 * in directly. Both wrap the result in Preconditions.checkNotNull, so a null service fails with a
 * NullPointerException carrying the shown message.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.api.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideApiServiceFactory implements
        Factory<ApiServices> {
    private final BaseNetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BaseNetworkModule_ProvideApiServiceFactory(
            BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiServices get() {
        // The Retrofit provider is asked on every call, and the factory keeps no service of its
        // own.
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideApiServiceFactory create(
            BaseNetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new BaseNetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static ApiServices proxyProvideApiService(
            BaseNetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
