/*
 * Dagger factory for the HttpLoggingInterceptor that
 * BaseNetworkModule.provideHttpLoggingInterceptor builds with an HttpLogger at level NONE. get()
 * uses the stored module and the static proxy a module passed in. Both call the provider method
 * afresh and wrap the result in Preconditions.checkNotNull, so a null return raises a
 * NullPointerException with the shown message.
 */
package com.lansano.app.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BaseNetworkModule_ProvideHttpLoggingInterceptorFactory implements
        Factory<HttpLoggingInterceptor> {
    private final BaseNetworkModule module;

    public BaseNetworkModule_ProvideHttpLoggingInterceptorFactory(BaseNetworkModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideHttpLoggingInterceptorFactory create(
            BaseNetworkModule module) {
        return new BaseNetworkModule_ProvideHttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(
            BaseNetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
