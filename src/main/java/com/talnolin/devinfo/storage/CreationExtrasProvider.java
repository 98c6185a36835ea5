/*
 * Supplies the creation extras used when a view model is built for the activity. A caller-supplied
 * producer is used when it is present and returns non-null; otherwise the activity's default
 * extras are used.
 */
package com.talnolin.devinfo.storage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 producer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.producer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.producer;
        CreationExtras extras = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        if (extras != null) {
            return extras;
        }
        // Reached when the producer is null or returns null. StorageInfoKt passes a null producer,
        // so its view model always takes this path.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        // Fails with an exception instead of returning null if the activity yields no default
        // extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
