package com.talnolin.devinfo.cpu;

import c9.p_2;

import components.TopBarKt;

import h0.k_2;
import h0.m_2;

import p1.f_2;

import p8.w_2;

/**
 * Top bar for the CPU screen: a title string resource, the export action and the remembered back
 * action.
 */
final class TopBarContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBack;
    final CPUInfoKt activity;

    TopBarContent(b9.a_2<w_2> onBack, CPUInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.activity = activity;
    }

    public final void renderTopBar(k_2 composer, int i) {
        if ((i & 0xb) == 2) {
            if (composer.u()) {
                composer.C();
                return;
            }
        }
        if (m_2.O()) {
            // This key must match the one CPUContent passes to o0.c_2.b for this class.
            m_2.Z(-254542058, i, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (CPUInfoKt.kt:42)");
        }
        String title = f_2.a(com.talnolin.devicediag.free.R.string.title_activity_cpu_info, composer, 0);
        // Created again on every composition, unlike BackAction, which is remembered below.
        NavigateUpAction navigateUpAction = new NavigateUpAction(this.activity);
        b9.a_2<w_2> onBackAction = this.onBack;
        composer.f(1157296644);
        boolean changed = composer.P(onBackAction);
        Object remembered = composer.g();
        // A new BackAction is stored only when P reports true for onBackAction or the slot holds
        // k_2.a.a(). f and M must stay paired.
        if (changed || remembered == k_2.a.a()) {
            remembered = new BackAction(onBackAction);
            composer.I(remembered);
        }
        composer.M();
        TopBarKt.TopBar(title, true, true, null, null, navigateUpAction, (b9.a_2) remembered, composer, 432, 24);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override // b9.p_2
    public Object v0(Object obj, Object obj2) {
        renderTopBar((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }
}
