package com.talnolin.devinfo.wifi;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackPressedCallback extends Lambda<Unit> implements Function0<Unit> {
    final OnBackPressedDispatcher dispatcher;

    BackPressedCallback(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.dispatcher = onBackPressedDispatcher;
    }

    /**
     * With no dispatcher this does nothing and returns null instead of Unit.INSTANCE. InvokeBackCallback
     * ignores the return value.
     */
    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.onBackPressed();
            return Unit.INSTANCE;
        }
        return null;
    }
}
