package com.talnolin.devinfo.display;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

import ui.TopBarKt;

/**
 * Top bar with the screen title, an export action bound to the activity, and the back action.
 */
final class TopBarContent extends p_2 implements b9.p_2 {
    final b9.a_2<w_2> onBack;
    final DisplayInfoKt info;

    TopBarContent(b9.a_2<w_2> onBack, DisplayInfoKt displayInfoKt) {
        super(2);
        this.onBack = onBack;
        this.info = displayInfoKt;
    }

    @Override
    public Object v0(Object obj, Object obj2) {
        invoke((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }

    public final void invoke(k_2 composer, int changed) {
        if (((changed & 11) == 2) && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(170156924, changed, -1,
                    "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (DisplayInfoKt.kt:51)");
        }
        String title = p1.f_2.a(com.talnolin.devicediag.free.R.string.title_activity_display_info, composer, 0);
        // A new ExportCallback is made on every pass. Repeated taps still start at most one
        // export, because of the activity's exportRunning flag.
        ExportCallback onExport = new ExportCallback(this.info);
        b9.a_2<w_2> back = this.onBack;
        // The back callback is remembered and only recreated when the wrapped action changes
        composer.f(1157296644);
        boolean backChanged = composer.P(back);
        Object cached = composer.g();
        if (backChanged || cached == k_2.a.a()) {
            cached = new BackCallback(back);
            composer.I(cached);
        }
        composer.M();
        // TopBar gets the cached callback rather than onBack, so its argument stays the same
        // object while onBack is unchanged.
        TopBarKt.TopBar(title, true, true, null, null, onExport, (b9.a_2) cached, composer, 432, 24);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
