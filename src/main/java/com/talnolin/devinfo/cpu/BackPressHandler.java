package com.talnolin.devinfo.cpu;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackPressHandler extends Lambda implements Function0 {
    final OnBackPressedDispatcher dispatcher;

    BackPressHandler(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override // Function0
    public Object invoke() {
        return invokeOnBack();
    }

    /**
     * Returns null instead of Unit.INSTANCE when no dispatcher was found, and no back handling happens.
     * BackAction ignores the result.
     */
    public final Unit invokeOnBack() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        if (onBackPressedDispatcher == null) {
            return null;
        }
        onBackPressedDispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}
