/*
 * Builds an AppComponent whose providers read Gson, the BaseApplication and the web service
 * straight from a required BaseNetworkComponent, with one AppDatabase and one MyRepository built
 * on top. The repository is built from the application, a new TokenDao and a new UserDao over the
 * database, and the web service. inject fills a BaseViewModel's members from the Gson, application
 * and repository providers. The Builder must receive the network component before build(), which
 * rejects a missing one.
 */
package com.lansano.app.android.huijiahealth.di.components;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.di.component.BaseNetworkComponent;
import com.lansano.app.android.huijiahealth.data.MyRepository;
import com.lansano.app.android.huijiahealth.data.local.AppDatabase;
import com.lansano.app.android.huijiahealth.data.local.TokenDao;
import com.lansano.app.android.huijiahealth.data.local.UserDao;
import com.lansano.app.android.huijiahealth.data.remote.WebService;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.huijiahealth.ui.BaseViewModelMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Builds the app module's objects on top of the base network component. */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Gson> gsonProvider;
    private Provider<BaseApplication> applicationProvider;
    private Provider<WebService> webServiceProvider;
    private Provider<AppDatabase> databaseProvider;
    private Provider<MyRepository> myRepositoryProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final BaseNetworkComponent network = builder.baseNetworkComponent;
        // These method references call through to the network component on every get(). They hold
        // no instance of their own, so any sharing comes from that component.
        this.gsonProvider = network::gson;
        this.applicationProvider = network::application;
        this.webServiceProvider = network::apiServices;
        // DoubleCheck memoizes the lambda, so the first get() creates the database and every later
        // call returns that same instance, from any thread.
        this.databaseProvider =
                DoubleCheck.provider((Provider<AppDatabase>) () -> new AppDatabase(applicationProvider.get()));
        // Also wrapped in DoubleCheck, so there is one repository per component. Both DAOs are
        // built over the same memoized database.
        this.myRepositoryProvider =
                DoubleCheck.provider((Provider<MyRepository>) () -> new MyRepository(applicationProvider.get(),
                        new TokenDao(databaseProvider.get()), new UserDao(databaseProvider.get()),
                        webServiceProvider.get()));
    }

    @Override
    public void inject(BaseViewModel viewModel) {
        BaseViewModelMembersInjector.create(gsonProvider, applicationProvider, myRepositoryProvider)
                .injectMembers(viewModel);
    }

    public static final class Builder {
        private BaseNetworkComponent baseNetworkComponent;

        private Builder() {
        }

        public Builder baseNetworkComponent(BaseNetworkComponent baseNetworkComponent) {
            this.baseNetworkComponent = Preconditions.checkNotNull(baseNetworkComponent);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkNotNull(baseNetworkComponent, BaseNetworkComponent.class.getCanonicalName() + " must be set");
            return new DaggerAppComponent(this);
        }
    }
}
