package com.talnolin.devinfo.wifi;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.q0_2;

public final class ViewModelStoreSupplier extends c9.p_2<q0_2> implements b9.a_2<q0_2> {
    final ComponentActivity $this_viewModels;

    public ViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    /**
     * The activity's store is looked up only when this is called, not when NetworkInfoKt
     * constructs the supplier.
     */
    @Override
    public final q0_2 D() {
        q0_2 viewModelStore = this.$this_viewModels.getViewModelStore();
        c9.n_2.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
