package com.talnolin.devinfo.cpu;

import c9.p_2;

import p8.w_2;

/**
 * Forwards to onBack. TopBarContent remembers one instance per onBack value.
 */
final class BackAction extends p_2 implements b9.a_2 {
    final b9.a_2<w_2> onBack;

    BackAction(b9.a_2<w_2> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override // b9.a_2
    public Object D() {
        invokeOnBack();
        return w_2.a;
    }

    public final void invokeOnBack() {
        this.onBack.D();
    }
}
