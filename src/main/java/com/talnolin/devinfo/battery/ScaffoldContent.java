package com.talnolin.devinfo.battery;

import androidx.compose.material3.j0_2;

import b9.q_2;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

/**
 * Scaffold body holding the title bar and battery list. Keys -1508299407 and 1938054 must equal
 * those the content lambdas pass to m_2.Z.
 */
final class ScaffoldContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBackPressed;
    final BatteryInfoKt host;

    ScaffoldContent(b9.a_2<w_2> onBackPressed, BatteryInfoKt batteryInfoKt) {
        super(2);
        this.onBackPressed = onBackPressed;
        this.host = batteryInfoKt;
    }

    public final void content(k_2 composer, int changed) {
        // Skipped when nothing changed and composer.u() allows it.
        if ((changed & 11) == 2 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-124417099, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous> (BatteryInfoKt.kt:34)");
        }
        j0_2.a(null, (b9.p_2) o0.c_2.b(composer, -1508299407,
                        true,
                        new TitleBarContent(onBackPressed, host)), null, null, null, 0, 0L, 0L,
                null, (q_2) o0.c_2.b(composer, 1938054,
                        true,
                        new BatteryListContent(host)), composer, 805306416, 509);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object v0(Object obj, Object obj2) {
        content((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }
}
