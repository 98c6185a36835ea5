package com.talnolin.devinfo.battery;

import c9.p_2;

import components.TopBarKt;

import h0.k_2;
import h0.m_2;

import p8.w_2;

final class TitleBarContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBackPressed;
    final BatteryInfoKt host;

    TitleBarContent(b9.a_2<w_2> onBackPressed, BatteryInfoKt batteryInfoKt) {
        super(2);
        this.onBackPressed = onBackPressed;
        this.host = batteryInfoKt;
    }

    public final void content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1508299407, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (BatteryInfoKt.kt:36)");
        }
        String title = p1.f_2.a(com.talnolin.devicediag.free.R.string.title_activity_battery_info, composer,
                0);
        // A new ExportTrigger is made on every composition; only the back wrapper is cached.
        ExportTrigger exportTrigger = new ExportTrigger(host);
        b9.a_2<w_2> backAction = onBackPressed;
        // the back callback wrapper is cached until the back action changes
        composer.f(1157296644);
        boolean actionChanged = composer.P(backAction);
        Object cached = composer.g();
        // Also built on the first pass, when the slot holds the empty marker. f and M must stay
        // paired around this group.
        if (actionChanged || cached == k_2.a.a()) {
            cached = new CallbackInvoker(backAction);
            composer.I(cached);
        }
        composer.M();
        // The cached wrapper is passed, not backAction itself, so the same instance is reused
        // while the action is unchanged.
        TopBarKt.TopBar(title, true, true, null, null, exportTrigger, (b9.a_2) cached, composer, 432, 24);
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
