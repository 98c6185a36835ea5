package com.talnolin.devinfo.display;

import androidx.activity.ComponentActivity;

import c9.n_2;
import c9.p_2;

// Uses the given extras producer if it yields extras, else the activity's default creation extras
public final class CreationExtrasProvider extends p_2<k3.a_2> implements b9.a_2<k3.a_2> {
    final b9.a_2 extrasProducer;

    public CreationExtrasProvider(b9.a_2 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    final ComponentActivity activity;
    @Override
    public final k3.a_2 D() {
        b9.a_2 producer = this.extrasProducer;
        k3.a_2 extras;
        // A producer that returns null counts as absent, and the activity's default extras are
        // used. The same happens with no producer, which is the case in DisplayInfoKt.
        if (producer != null) {
            extras = (k3.a_2) producer.D();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        n_2.f(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
