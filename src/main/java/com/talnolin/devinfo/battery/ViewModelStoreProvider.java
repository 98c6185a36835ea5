package com.talnolin.devinfo.battery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import c9.n_2;
import c9.p_2;

/**
 * Lazily supplies the activity's own ViewModelStore, checked by n_2.f before returning.
 */
public final class ViewModelStoreProvider extends p_2<ViewModelStore> implements b9.a_2<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore D() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        n_2.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
