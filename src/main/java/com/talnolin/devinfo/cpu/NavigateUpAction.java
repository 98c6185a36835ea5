package com.talnolin.devinfo.cpu;

import c9.p_2;

import p8.w_2;

/**
 * Running it starts an export via triggerExport, which is ignored while one is already running.
 */
final class NavigateUpAction extends p_2 implements b9.a_2 {
    final CPUInfoKt activity;

    NavigateUpAction(CPUInfoKt activity) {
        super(0);
        this.activity = activity;
    }

    @Override // b9.a_2
    public Object D() {
        invokeExport();
        return w_2.a;
    }

    public final void invokeExport() {
        CPUInfoKt.triggerExport(this.activity);
    }
}
