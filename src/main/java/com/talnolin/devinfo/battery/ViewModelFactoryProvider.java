package com.talnolin.devinfo.battery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import c9.n_2;
import c9.p_2;

/**
 * Lazily supplies the activity's default factory for ViewModelLazy; the value is checked by n_2.f
 * before returning.
 */
public final class ViewModelFactoryProvider extends p_2<ViewModelProvider.Factory> implements b9.a_2<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory D() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        n_2.f(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
