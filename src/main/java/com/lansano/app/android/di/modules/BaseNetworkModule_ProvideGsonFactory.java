/*
 * Dagger factory that gets the Gson from BaseNetworkModule.provideGson, through the stored module
 * in get() or a passed module in the static proxy. Each call runs provideGson again and checks the
 * result with Preconditions.checkNotNull, which throws a NullPointerException with the shown
 * message.
 */
package com.lansano.app.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideGsonFactory
        implements Factory<Gson> {
    private final BaseNetworkModule module;

    public BaseNetworkModule_ProvideGsonFactory(BaseNetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideGsonFactory create(BaseNetworkModule module) {
        return new BaseNetworkModule_ProvideGsonFactory(module);
    }

    public static Gson proxyProvideGson(BaseNetworkModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
