package com.talnolin.devinfo.storage;

import androidx.activity.OnBackPressedDispatcher;

import b9.a_2;

import c9.p_2;

import p8.w_2;

/**
 * Back action. When composition found no dispatcher owner, it does nothing and returns null
 * instead of the unit value.
 */
final class StorageInfoKt$a$b extends p_2<w_2> implements a_2<w_2> {
    final OnBackPressedDispatcher dispatcher;

    StorageInfoKt$a$b(OnBackPressedDispatcher backDispatcher) {
        super(0);
        this.dispatcher = backDispatcher;
    }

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
