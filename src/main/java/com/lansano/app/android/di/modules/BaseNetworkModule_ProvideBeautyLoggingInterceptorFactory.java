/*
 * Dagger factory that builds the LoggingInterceptor by calling
 * BaseNetworkModule.provideBeautyLoggingInterceptor, which takes no inputs. get() uses the stored
 * module and the static proxy uses a module passed in; otherwise they are the same. Both run the
 * result through Preconditions.checkNotNull, so a null return raises a NullPointerException with
 * the shown message. Nothing is kept between calls.
 */
package com.lansano.app.android.di.modules;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideBeautyLoggingInterceptorFactory
        implements Factory<LoggingInterceptor> {
    private final BaseNetworkModule module;

    public BaseNetworkModule_ProvideBeautyLoggingInterceptorFactory(BaseNetworkModule module) {
        this.module = module;
    }

    @Override
    public LoggingInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideBeautyLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseNetworkModule_ProvideBeautyLoggingInterceptorFactory create(
            BaseNetworkModule module) {
        return new BaseNetworkModule_ProvideBeautyLoggingInterceptorFactory(module);
    }

    public static LoggingInterceptor proxyProvideBeautyLoggingInterceptor(
            BaseNetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBeautyLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
