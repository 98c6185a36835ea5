/*
 * Supplies CreationExtras to the activity's ViewModelLazy, preferring an optional producer and
 * otherwise using the activity's defaults.
 */
package com.talnolin.devinfo.wifi;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasSupplier(Function0<? extends CreationExtras> extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0<? extends CreationExtras> producer = this.extrasProducer;
        // Example: NetworkInfoKt passes a null producer, so this always returns
        // activity.getDefaultViewModelCreationExtras(). A producer that returns null falls back to
        // the same defaults.
        return (producer == null || (extras = producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : extras;
    }
}
