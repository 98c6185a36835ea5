package com.talnolin.devinfo.display;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import c9.n_2;
import c9.p_2;

/**
 * Supplies the activity's default view model factory to the lazy view model. It is only read when
 * that view model is first created.
 */
public final class DefaultFactoryProvider extends p_2<ViewModelProvider.Factory>
        implements b9.a_2<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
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
