package com.talnolin.devinfo.display;

import c9.p_2;

import p8.w_2;

/**
 * Forwards to the given back action. The top bar holds this wrapper rather than the action itself.
 */
final class BackCallback extends p_2 implements b9.a_2 {
    final b9.a_2<w_2> onBack;

    BackCallback(b9.a_2<w_2> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override
    public Object D() {
        runBack();
        return w_2.a;
    }

    public final void runBack() {
        this.onBack.D();
    }
}
