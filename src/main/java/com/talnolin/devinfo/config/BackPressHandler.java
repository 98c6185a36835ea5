package com.talnolin.devinfo.config;

import androidx.activity.OnBackPressedDispatcher;

import b9.a_2;

import c9.p_2;

import p8.w_2;

final class BackPressHandler extends p_2 implements a_2 {
    final OnBackPressedDispatcher dispatcher;

    BackPressHandler(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override // b9.a_2
    public Object D() {
        return invokeOnBack();
    }

    /**
     * Returns null instead of w_2.a when no dispatcher was found, and no back handling happens.
     * The shown callers ignore the result.
     */
    public final w_2 invokeOnBack() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        if (onBackPressedDispatcher == null) {
            return null;
        }
        onBackPressedDispatcher.f();
        return w_2.a;
    }
}
