/*
 * Dagger factory for Retrofit. get() fetches a Gson and an OkHttpClient from their providers and
 * passes both to BaseNetworkModule.provideRetrofit, which adds the Gson converter and the two call
 * adapter factories and sets the base URL. The static proxy takes all three inputs directly. Both
 * check the result with Preconditions.checkNotNull, which throws a NullPointerException with the
 * shown message.
 */
package com.lansano.app.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideRetrofitFactory implements
        Factory<Retrofit> {
    private final BaseNetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public BaseNetworkModule_ProvideRetrofitFactory(
            BaseNetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the Gson provider is asked before the
        // OkHttpClient provider. Each call builds a new Retrofit.
        return Preconditions.checkNotNull(
                module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideRetrofitFactory create(
            BaseNetworkModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new BaseNetworkModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(
            BaseNetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.provideRetrofit(gson, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
