package com.talnolin.devinfo.battery;

import c9.p_2;

import p8.w_2;

/**
 * Wraps a callback so TitleBarContent can cache one instance per back action.
 */
final class CallbackInvoker extends p_2 implements b9.a_2 {
    final b9.a_2<w_2> callback;

    CallbackInvoker(b9.a_2<w_2> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object D() {
        invokeCallback();
        return w_2.a;
    }

    public final void invokeCallback() {
        this.callback.D();
    }
}
