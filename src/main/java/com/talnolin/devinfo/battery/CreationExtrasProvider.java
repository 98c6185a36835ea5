package com.talnolin.devinfo.battery;

import androidx.activity.ComponentActivity;

import c9.n_2;
import c9.p_2;

public final class CreationExtrasProvider extends p_2<k3.a_2> implements b9.a_2<k3.a_2> {
    final b9.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(b9.a_2 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final k3.a_2 D() {
        k3.a_2 extras;
        b9.a_2 producer = this.extrasProducer;
        // Falls back to the activity's default extras when there is no producer or it yields null.
        // BatteryInfoKt passes null, so it always gets the defaults.
        if (producer == null || (extras = (k3.a_2) producer.D()) == null) {
            extras = this.activity.getDefaultViewModelCreationExtras();
            n_2.f(extras, "this.defaultViewModelCreationExtras");
        }
        return extras;
    }
}
