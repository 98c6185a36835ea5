package com.talnolin.devinfo.cpu;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import c9.n_2;
import c9.p_2;

/**
 * Factory supplier for ViewModelLazy. It reads the activity's default factory on every D call and
 * keeps no copy.
 */
public final class ViewModelFactoryProvider extends p_2 implements b9.a_2 {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // b9.a_2
    public final ViewModelProvider.Factory D() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        n_2.f(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
