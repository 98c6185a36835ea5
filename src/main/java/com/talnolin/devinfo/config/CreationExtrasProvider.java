/*
 * Supplies CreationExtras to ViewModelLazy. It uses the extras returned by an optional supplier,
 * and falls back to the activity's default view-model creation extras when the supplier is null or
 * returns null.
 */
package com.talnolin.devinfo.config;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProvider;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProvider, ComponentActivity activity) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras extras;
        // BuildPropertiesActivityKt passes null here, so its view model always gets the activity defaults.
        Function0 provider = this.extrasProvider;
        // A supplier that returns null is treated the same as having no supplier.
        if (provider != null) {
            extras = (CreationExtras) provider.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        // Throws a NullPointerException that names the property if the activity returns null, so
        // null never reaches ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
