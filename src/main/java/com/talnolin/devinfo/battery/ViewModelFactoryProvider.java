/*
 * Factory supplier for the ViewModelLazy in BatteryInfoKt. It calls
 * getDefaultViewModelProviderFactory each time it is invoked, so the factory is read from the
 * activity when the view model is resolved, not when the supplier is built.
 */
package com.talnolin.devinfo.battery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the activity's default factory for ViewModelLazy; the value is checked by
 * Intrinsics.checkNotNullExpressionValue
 * before returning.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with a NullPointerException naming
        // defaultViewModelProviderFactory, instead of reaching ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
