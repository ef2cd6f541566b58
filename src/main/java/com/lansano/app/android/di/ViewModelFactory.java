/*
 * Hands ViewModelProvider a ViewModel for the requested class by looking up the provider bound to
 * that class in a map set once at construction; each create call asks that provider for an
 * instance, so whether instances are shared depends on the provider.
 */
package com.lansano.app.android.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

/** Creates each ViewModel from the provider bound to its class. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> viewModelProviders;

    public ViewModelFactory(Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup uses the exact requested class, so a subclass or supertype of a bound class
        // finds no provider and ends in the exception below.
        Provider<ViewModel> provider = viewModelProviders.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("No ViewModel bound for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
