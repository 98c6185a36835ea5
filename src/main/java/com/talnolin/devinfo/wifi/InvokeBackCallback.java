package com.talnolin.devinfo.wifi;

import p8.w_2;

/**
 * Wraps onBack for the top bar. Each call runs onBack.D() once and ignores its result.
 */
final class InvokeBackCallback extends c9.p_2 implements b9.a_2<w_2> {
    final b9.a_2<w_2> onBack;

    InvokeBackCallback(b9.a_2<w_2> onBack) {
        this.onBack = onBack;
        super(0);
    }

    @Override
    public w_2 D() {
        invoke();
        return w_2.a;
    }

    public final void invoke() {
        this.onBack.D();
    }
}
