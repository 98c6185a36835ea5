package com.talnolin.devinfo.display;

import androidx.compose.material3.ScaffoldKt;

import b9.q_2;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

// Scaffold with the top bar and the display info body
final class ScaffoldContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBack;
    final DisplayInfoKt info;

    ScaffoldContent(b9.a_2<w_2> onBack, DisplayInfoKt displayInfoKt) {
        super(2);
        this.onBack = onBack;
        this.info = displayInfoKt;
    }

    @Override
    public Object v0(Object obj, Object obj2) {
        invoke((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }

    /**
     * The key 1554039232 in the trace call matches the key the activity wraps this lambda with, so
     * change both together.
     */
    public final void invoke(k_2 composer, int changed) {
        if (((changed & 11) == 2) && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1554039232, changed, -1,
                    "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous> (DisplayInfoKt.kt:50)");
        }
        // The top bar and body are wrapped under 170156924 and 1680394385. TopBarContent and
        // BodyContent trace with the same numbers.
        ScaffoldKt.a(null, (b9.p_2) o0.c_2.b(composer, 170156924, true, new TopBarContent(onBack, info)), null, null,
                null, 0, 0L, 0L, null,
                (q_2) o0.c_2.b(composer, 1680394385, true, new BodyContent(info)), composer, 805306416, 509);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
