package com.talnolin.devinfo.storage;

import androidx.activity.ComponentActivity;

import c9.n_2;
import c9.p_2;

import k3.a_2;

/**
 * Creation extras. The producer's result is used when it is non-null, otherwise the activity
 * defaults. StorageInfoKt passes a null producer, so there the defaults are always used.
 */
public final class StorageInfoKt$d extends p_2<a_2> implements b9.a_2<a_2> {
    final b9.a_2 producer;
    final ComponentActivity activity;

    public StorageInfoKt$d(b9.a_2 extrasProducer, ComponentActivity activity) {
        super(0);
        this.producer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final a_2 D() {
        b9.a_2 extrasProducer = this.producer;
        a_2 extras = extrasProducer != null ? (a_2) extrasProducer.D() : null;
        if (extras != null) {
            return extras;
        }
        a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        n_2.f(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
