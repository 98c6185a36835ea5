/*
 * Back-navigation callback built around a dispatcher that may be null. When a dispatcher is
 * present, invoking it forwards a back press to that dispatcher and returns Unit.
 */
package com.talnolin.devinfo.storage;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackPressHandler extends Lambda<Unit> implements Function0<Unit> {
    final OnBackPressedDispatcher dispatcher;

    BackPressHandler(OnBackPressedDispatcher backDispatcher) {
        super(0);
        this.dispatcher = backDispatcher;
    }

    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
            return Unit.INSTANCE;
        }
        // With no dispatcher the call does nothing and yields null instead of Unit.
        return null;
    }
}
