package com.talnolin.devinfo.wifi;

import androidx.activity.OnBackPressedDispatcher;

import p8.w_2;

final class BackPressedCallback extends c9.p_2<w_2> implements b9.a_2<w_2> {
    final OnBackPressedDispatcher dispatcher;

    BackPressedCallback(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
        super(0);
    }

    /**
     * With no dispatcher this does nothing and returns null instead of w_2.a. InvokeBackCallback
     * ignores the return value.
     */
    @Override
    public final w_2 D() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.f();
            return w_2.a;
        }
        return null;
    }
}
