/*
 * Dagger module that hands the BaseApplication given to its constructor to the graph, bound in
 * BaseNetworkScope.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.di.BaseNetworkScope;

import dagger.Module;
import dagger.Provides;

import org.jetbrains.annotations.NotNull;

@Module
public final class AppModule {

    /**
     * Set once in the constructor and returned as is by provideApplication. A null passed in is
     * only caught later, by the null check in the generated factory.
     */
    private BaseApplication application;

    public AppModule(@NotNull BaseApplication mApplication) {
        this.application = mApplication;
    }

    @Provides
    @BaseNetworkScope
    @NotNull
    public final BaseApplication provideApplication() {
        return application;
    }

}
