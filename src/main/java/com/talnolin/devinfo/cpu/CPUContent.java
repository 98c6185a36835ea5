package com.talnolin.devinfo.cpu;

import androidx.compose.material3.ScaffoldKt;

import b9.q_2;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

/**
 * Root content for the CPU screen. It passes TopBarContent and ScaffoldBody to ScaffoldKt.a.
 */
final class CPUContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBack;
    final CPUInfoKt activity;

    CPUContent(b9.a_2<w_2> onBack, CPUInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.activity = activity;
    }

    public final void renderContent(k_2 composer, int i) {
        if ((i & 0xb) == 2) {
            if (composer.u()) {
                composer.C();
                return;
            }
        }
        if (m_2.O()) {
            m_2.Z(509125466, i, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous> (CPUInfoKt.kt:41)");
        }
        // -254542058 and -1189110869 must match the keys TopBarContent and ScaffoldBody pass to
        // m_2.Z.
        ScaffoldKt.a(null, (b9.p_2) o0.c_2.b(composer, -254542058, true, new TopBarContent(this.onBack, this.activity)), null, null, null, 0, 0L, 0L, null, (q_2) o0.c_2.b(composer, -1189110869, true, new ScaffoldBody(this.activity)), composer, 805306416, 509);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override // b9.p_2
    public Object v0(Object obj, Object obj2) {
        renderContent((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }
}
