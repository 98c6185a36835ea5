package com.talnolin.devinfo.wifi;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.o0_2;

public final class DefaultFactorySupplier extends c9.p_2<o0_2.b_2> implements b9.a_2<o0_2.b_2> {
    final ComponentActivity $this_viewModels;

    public DefaultFactorySupplier(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    /**
     * The factory is read at call time, not at construction. NetworkInfoKt builds this supplier in
     * its own constructor.
     */
    @Override
    public final o0_2.b_2 D() {
        o0_2.b_2 defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        c9.n_2.f(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
