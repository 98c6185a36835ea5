package com.talnolin.devinfo.config;

import b9.a_2;

import c9.p_2;

import p8.w_2;

/**
 * Zero-argument callback that forwards to onBack. BuildPropertiesContent remembers one per onBack
 * value.
 */
final class NavigateBackAction extends p_2 implements a_2 {
    final a_2<w_2> onBack;

    NavigateBackAction(a_2<w_2> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override // b9.a_2
    public Object D() {
        navigateBack();
        return w_2.a;
    }

    public final void navigateBack() {
        this.onBack.D();
    }
}
