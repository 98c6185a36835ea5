package com.talnolin.devinfo.wifi;

import android.content.Context;

import components.InfoListKt;

import p8.w_2;

import t.a0_2;
import t.c0_2;
import t.m0_2;

final class ContentBody extends c9.p_2 implements b9.q_2<c0_2, h0.k_2, Integer, w_2> {
    final NetworkInfoKt host;
    final g0.c_2 holder;
    final Context context;

    ContentBody(NetworkInfoKt host, g0.c_2 holder, Context context) {
        this.host = host;
        this.holder = holder;
        this.context = context;
        super(3);
    }

    @Override
    public w_2 M(c0_2 paddingValues, h0.k_2 composer, Integer changed) {
        content(paddingValues, composer, changed.intValue());
        return w_2.a;
    }

    public final void content(c0_2 paddingValues, h0.k_2 composer, int changed) {
        c9.n_2.g(paddingValues, "it");
        // Example: with changed = 0 the low bits become 2 or 4, never 18, so the body is always
        // built. Only a masked value of 18 with composer.u() true reaches composer.C().
        if ((((changed & 0xe) == 0 ? (composer.P(paddingValues) ? 4 : 2) | changed : changed) & 0x5b) != 18 || !composer.u()) {
            if (h0.m_2.O()) {
                h0.m_2.Z(1071802790, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:67)");
            }
            s0.g_2 m = m0_2.l(a0_2.g(s0.g_2.j, paddingValues), 0.0f, 1, null);
            // The list reads the view model's info state on every pass, and PingAdContent is
            // passed as an extra slot.
            InfoListKt.InfoList(m, NetworkInfoKt.viewModelOf(this.host).getInfoState().getValue(), (b9.p_2) o0.c_2.b(composer, 1488967014, true, new PingAdContent(this.holder, this.context)), composer, 448, 0);
            if (h0.m_2.O()) {
                h0.m_2.Y();
                return;
            }
            return;
        }
        composer.C();
    }
}
