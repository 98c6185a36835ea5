package com.talnolin.devinfo.storage;

import b9.a_2;

import c9.p_2;

import p8.w_2;

/**
 * Back action for the top bar. It only forwards to the callback it was given.
 */
final class StorageInfoKt$a$a$a$b extends p_2 implements a_2 {
    final a_2<w_2> onBack;

    StorageInfoKt$a$a$a$b(a_2<w_2> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override
    public Object D() {
        invokeOnBack();
        return w_2.a;
    }

    public final void invokeOnBack() {
        this.onBack.D();
    }
}
