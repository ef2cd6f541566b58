/*
 * Dagger factory that builds a ViewModelFactory from a provider of the map from ViewModel class to
 * ViewModel provider. Each get() asks that provider for the map again and builds a new
 * ViewModelFactory from it. The factory keeps no instance between calls.
 */
package com.lansano.app.android.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>>
            viewModelProviders;

    public ViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(viewModelProviders.get());
    }

    public static ViewModelFactory_Factory create(
            Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>>
                    viewModelProviders) {
        return new ViewModelFactory_Factory(viewModelProviders);
    }
}
