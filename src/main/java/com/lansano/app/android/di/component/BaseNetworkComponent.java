/*
 * Exposes the JSON, HTTP and application objects that AppModule and BaseNetworkModule provide to
 * callers and to components built on this one, all under the base network scope.
 */
package com.lansano.app.android.di.component;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiServices;
import com.lansano.app.android.di.BaseNetworkScope;
import com.lansano.app.android.di.modules.AppModule;
import com.lansano.app.android.di.modules.BaseNetworkModule;

import dagger.Component;

import retrofit2.Retrofit;

/** The base module's network objects; DaggerBaseNetworkComponent builds it. */
@BaseNetworkScope
@Component(modules = {AppModule.class, BaseNetworkModule.class})
public interface BaseNetworkComponent {
    Gson gson();

    ApiServices apiServices();

    BaseApplication application();

    Retrofit retrofit();
}
