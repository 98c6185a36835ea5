/*
 * Zero-argument callback that forwards a back press to the dispatcher captured at construction.
 * ScaffoldContent passes it on as the title bar's back action.
 */
package com.talnolin.devinfo.battery;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
    final OnBackPressedDispatcher backDispatcher;

    BackPressAction(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.backDispatcher = dispatcher;
    }

    @Override
    public final Unit invoke() {
        // The dispatcher is null when composition supplied no back-press owner. In that case
        // nothing happens and null is returned instead of Unit.
        if (this.backDispatcher != null) {
            this.backDispatcher.onBackPressed();
            return Unit.INSTANCE;
        }
        return null;
    }
}
