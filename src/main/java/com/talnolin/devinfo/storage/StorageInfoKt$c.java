package com.talnolin.devinfo.storage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import b9.a_2;

import c9.n_2;
import c9.p_2;

/**
 * Gives the lazy view model this activity's store. The view model is therefore scoped to this
 * activity and kept across configuration changes.
 */
public final class StorageInfoKt$c extends p_2<ViewModelStore> implements a_2<ViewModelStore> {
    final ComponentActivity activity;

    public StorageInfoKt$c(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore D() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        n_2.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
