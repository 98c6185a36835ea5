package com.talnolin.devinfo.display;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import c9.n_2;
import c9.p_2;

/**
 * Supplies the activity's view model store. The view model is kept there and outlives a recreated
 * activity.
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
