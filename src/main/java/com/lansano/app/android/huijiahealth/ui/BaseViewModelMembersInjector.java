/*
 * Dagger members injector for BaseViewModel. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and assigns gson, app and myRepository in that
 * order. The static inject methods write the fields directly. This works because the class shares
 * BaseViewModel's package, where even the protected myRepository is visible.
 */
package com.lansano.app.android.huijiahealth.ui;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.huijiahealth.data.MyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<BaseApplication> appProvider;

  private final Provider<MyRepository> repositoryProvider;

  public BaseViewModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<BaseApplication> appProvider,
      Provider<MyRepository> repositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<Gson> gsonProvider,
      Provider<BaseApplication> appProvider,
      Provider<MyRepository> repositoryProvider) {
      return new BaseViewModelMembersInjector(
        gsonProvider, appProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApp(instance, appProvider.get());
    injectMyRepository(instance, repositoryProvider.get());
  }

  public static void injectGson(BaseViewModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApp(BaseViewModel instance, BaseApplication app) {
    instance.app = app;
  }

  /**
   * Direct field write; the protected field is reachable here only through the shared package.
   */
  public static void injectMyRepository(BaseViewModel instance, MyRepository myRepository) {
    instance.myRepository = myRepository;
  }
}
