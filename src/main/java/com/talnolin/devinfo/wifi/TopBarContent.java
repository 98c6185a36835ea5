package com.talnolin.devinfo.wifi;

import com.talnolin.devicediag.free.R;

import components.TopBarKt;

import p8.w_2;

/**
 * Top bar for the network screen. Its action starts an export through the host, and its back
 * action runs onBack.
 */
final class TopBarContent extends c9.p_2 implements b9.p_2<h0.k_2, Integer, w_2> {
    final NetworkInfoKt host;
    final b9.a_2<w_2> onBack;

    TopBarContent(b9.a_2<w_2> onBack, NetworkInfoKt host) {
        this.onBack = onBack;
        this.host = host;
        super(2);
    }

    @Override
    public w_2 v0(h0.k_2 composer, Integer changed) {
        content(composer, changed.intValue());
        return w_2.a;
    }

    public final void content(h0.k_2 composer, int changed) {
        if ((changed & 0xb) == 2 && composer.u()) {
            composer.C();
        } else {
            if (h0.m_2.O()) {
                h0.m_2.Z(-199250277, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:58)");
            }
            String titleText = p1.f_2.a(R.string.title_activity_display_info, composer, 0);
            // A new action is built on every pass. Repeated taps are still filtered by isFetching
            // in the host.
            TriggerFetchAction triggerFetchAction = new TriggerFetchAction(this.host);
            composer.f(1157296644);
            b9.a_2<w_2> backAction = this.onBack;
            // The stored InvokeBackCallback is reused. It is rebuilt only when composer.P(onBack)
            // is true or the slot still holds h0.k_2.a.a().
            boolean changed2 = composer.P(backAction);
            Object it = composer.g();
            if (changed2 || it == h0.k_2.a.a()) {
                it = new InvokeBackCallback(backAction);
                composer.I(it);
            }
            composer.M();
            TopBarKt.TopBar(titleText, true, true, null, null, triggerFetchAction, (b9.a_2) it, composer, 432, 24);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }
}
