package com.talnolin.devinfo.battery;

import b9.q_2;

import c9.n_2;
import c9.p_2;

import components.InfoListKt;

import h0.k_2;
import h0.m_2;

import java.util.List;

import p8.w_2;

import s0.g_2;

import t.a0_2;
import t.c0_2;

final class BatteryListContent extends p_2 implements q_2 {
    final BatteryInfoKt host;

    BatteryListContent(BatteryInfoKt batteryInfoKt) {
        super(3);
        this.host = batteryInfoKt;
    }

    public final void content(c0_2 contentPadding, k_2 composer, int changed) {
        n_2.g(contentPadding, "contentPadding");
        int dirty = changed;
        // With no state for contentPadding given by the caller (bits masked by 14 are 0), it is
        // compared here: 4 if changed, 2 if the same.
        if ((changed & 14) == 0) {
            dirty |= composer.P(contentPadding) ? 4 : 2;
        }
        // For example, unchanged padding gives 2; with the caller's 16 that makes 18, the only
        // value that may skip.
        if ((dirty & 91) == 18 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1938054, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (BatteryInfoKt.kt:54)");
        }
        // The padding from the scaffold is applied to the list read from the view model's battery
        // info.
        InfoListKt.InfoList(a0_2.g(g_2.j, contentPadding), (List) BatteryInfoKt.viewModelOf(this.host).getBatteryInfo().getValue(), null, composer, 64, 4);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object M(Object obj, Object obj2, Object obj3) {
        content((c0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }
}
