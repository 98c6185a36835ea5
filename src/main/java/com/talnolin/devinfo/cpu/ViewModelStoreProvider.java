package com.talnolin.devinfo.cpu;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import c9.n_2;
import c9.p_2;

/**
 * Store supplier for ViewModelLazy. It returns the activity's own store, so the view model is
 * scoped to that store.
 */
public final class ViewModelStoreProvider extends p_2 implements b9.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // b9.a_2
    public final ViewModelStore D() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        n_2.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
