/*
 * Builds the base network graph. The Builder collects the two modules, the constructor wires one
 * caching provider per object, and each accessor returns that provider's instance. Providers are
 * chained: Retrofit draws on the Gson and OkHttp providers, OkHttp on the logging interceptor, and
 * the API services on Retrofit. DoubleCheck wraps every factory, so the first get creates the
 * object and every later get returns the same one.
 */
package com.lansano.app.android.di.component;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiServices;
import com.lansano.app.android.di.modules.AppModule;
import com.lansano.app.android.di.modules.AppModule_ProvideApplicationFactory;
import com.lansano.app.android.di.modules.BaseNetworkModule;
import com.lansano.app.android.di.modules.BaseNetworkModule_ProvideApiServiceFactory;
import com.lansano.app.android.di.modules.BaseNetworkModule_ProvideGsonFactory;
import com.lansano.app.android.di.modules.BaseNetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.lansano.app.android.di.modules.BaseNetworkModule_ProvideOkhttpClientFactory;
import com.lansano.app.android.di.modules.BaseNetworkModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerBaseNetworkComponent implements BaseNetworkComponent {
    /**
     * Assigned only in initialize, once, from the constructor; each field holds a caching provider
     * for one object of the graph.
     */
    private Provider<Gson> gsonProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiServices> apiServicesProvider;
    private Provider<BaseApplication> applicationProvider;

    private DaggerBaseNetworkComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from providers assigned above it, so moving a line
     * above one it uses would hand its factory a null field.
     */
    private void initialize(final Builder builder) {

        this.gsonProvider =
                DoubleCheck.provider(BaseNetworkModule_ProvideGsonFactory.create(builder.baseNetworkModule));

        this.loggingInterceptorProvider =
                DoubleCheck.provider(BaseNetworkModule_ProvideHttpLoggingInterceptorFactory
                        .create(builder.baseNetworkModule));

        this.okHttpClientProvider =
                DoubleCheck.provider(
                        BaseNetworkModule_ProvideOkhttpClientFactory.create(
                                builder.baseNetworkModule, loggingInterceptorProvider));

        this.retrofitProvider =
                DoubleCheck.provider(
                        BaseNetworkModule_ProvideRetrofitFactory.create(
                                builder.baseNetworkModule, gsonProvider, okHttpClientProvider));

        this.apiServicesProvider =
                DoubleCheck.provider(
                        BaseNetworkModule_ProvideApiServiceFactory.create(
                                builder.baseNetworkModule, retrofitProvider));

        // The application comes from the AppModule the caller must supply; unlike the network
        // module it has no default.
        this.applicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    }

    @Override
    public Gson gson() {
        // Repeated calls return the same Gson, since the DoubleCheck provider keeps the first
        // instance.
        return gsonProvider.get();
    }

    @Override
    public ApiServices apiServices() {
        return apiServicesProvider.get();
    }

    @Override
    public BaseApplication application() {
        return applicationProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    public static final class Builder {
        private BaseNetworkModule baseNetworkModule;

        private AppModule appModule;

        private Builder() {
        }

        /**
         * A missing network module is replaced by a new default one, while a missing AppModule
         * fails here with IllegalStateException instead of later at first use.
         */
        public BaseNetworkComponent build() {
            if (baseNetworkModule == null) {
                this.baseNetworkModule = new BaseNetworkModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseNetworkComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull makes a null module fail at once with NullPointerException, so a null
            // can never reach build and be mistaken for an unset module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }


        public Builder baseNetworkModule(BaseNetworkModule baseNetworkModule) {
            this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
            return this;
        }
    }
}
