/*
 * Zero-argument callback built in DisplayInfoKt's screen content from the composition's back-press
 * dispatcher owner; ScaffoldContent passes it on as the top bar's back action.
 */
package com.talnolin.devinfo.display;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Forwards the navigation back action to the activity's back dispatcher, if any
final class BackPressedCallback extends Lambda<Unit> implements Function0<Unit> {
    final OnBackPressedDispatcher dispatcher;

    BackPressedCallback(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        // With no dispatcher nothing happens, and the call returns null instead of Unit.INSTANCE.
        Unit result = null;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
