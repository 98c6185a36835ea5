package com.talnolin.devinfo.battery;

import androidx.activity.OnBackPressedDispatcher;

import c9.p_2;

import p8.w_2;

/**
 * Forwards back presses to the dispatcher. With a null dispatcher it does nothing and returns
 * null.
 */
final class BackPressAction extends p_2<w_2> implements b9.a_2<w_2> {
    final OnBackPressedDispatcher backDispatcher;

    BackPressAction(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.backDispatcher = dispatcher;
    }

    @Override
    public final w_2 D() {
        if (this.backDispatcher != null) {
            this.backDispatcher.f();
            return w_2.a;
        }
        return null;
    }
}
