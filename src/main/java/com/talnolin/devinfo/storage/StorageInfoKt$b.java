package com.talnolin.devinfo.storage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import b9.a_2;

import c9.n_2;
import c9.p_2;

/**
 * Gives the lazy view model this activity's default factory. It is read when the view model is
 * first created.
 */
public final class StorageInfoKt$b extends p_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public StorageInfoKt$b(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory D() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        n_2.f(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
