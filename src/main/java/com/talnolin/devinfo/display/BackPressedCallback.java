package com.talnolin.devinfo.display;

import androidx.activity.OnBackPressedDispatcher;

import c9.p_2;

import p8.w_2;

// Forwards the navigation back action to the activity's back dispatcher, if any
final class BackPressedCallback extends p_2<w_2> implements b9.a_2<w_2> {
    final OnBackPressedDispatcher dispatcher;

    BackPressedCallback(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    /**
     * Returns null when the activity had no back dispatcher, so callers can tell nothing was
     * dispatched. Otherwise it returns the unit value.
     */
    @Override
    public final w_2 D() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        w_2 result = null;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.f();
            result = w_2.a;
        }
        return result;
    }
}
