package com.talnolin.devinfo.wifi;

import androidx.activity.ComponentActivity;

public final class CreationExtrasSupplier extends c9.p_2<k3.a_2> implements b9.a_2<k3.a_2> {
    final b9.a_2<? extends k3.a_2> $extrasProducer;
    final ComponentActivity $this_viewModels;

    public CreationExtrasSupplier(b9.a_2<? extends k3.a_2> extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = componentActivity;
    }

    /**
     * A null producer, or a producer that returns null, falls back to the activity's default
     * extras. NetworkInfoKt always passes null.
     */
    @Override
    public final k3.a_2 D() {
        k3.a_2 extras;
        b9.a_2<? extends k3.a_2> producer = this.$extrasProducer;
        return (producer == null || (extras = producer.D()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : extras;
    }
}
