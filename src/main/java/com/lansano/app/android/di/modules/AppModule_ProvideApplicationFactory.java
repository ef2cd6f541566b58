/*
 * Dagger factory that wraps AppModule.provideApplication. get() and the static
 * proxyProvideApplication both call the module method and pass its result through
 * Preconditions.checkNotNull. A null application therefore fails at once with a
 * NullPointerException carrying the shown message, instead of entering the graph.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory
        implements Factory<BaseApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideApplicationFactory create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }

    public static BaseApplication proxyProvideApplication(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
