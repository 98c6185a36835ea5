package com.talnolin.devinfo.wifi;

import android.content.Context;

import androidx.compose.material3.j0_2;

import p8.w_2;

/**
 * Passes TopBarContent and ContentBody, both sharing the same host, into j0_2.a.
 */
final class ScaffoldContent extends c9.p_2 implements b9.p_2<h0.k_2, Integer, w_2> {
    final NetworkInfoKt host;
    final g0.c_2 holder;
    final Context context;
    final b9.a_2<w_2> onBack;

    ScaffoldContent(b9.a_2<w_2> onBack, NetworkInfoKt host, g0.c_2 holder, Context context) {
        this.onBack = onBack;
        this.host = host;
        this.holder = holder;
        this.context = context;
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
                h0.m_2.Z(-1424648489, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous> (NetworkInfoKt.kt:57)");
            }
            // The keys -199250277 and 1071802790 match the ones TopBarContent and ContentBody pass
            // to h0.m_2.Z. Keep them in step if either changes.
            j0_2.a(null, (b9.p_2) o0.c_2.b(composer, -199250277, true, new TopBarContent(this.onBack, this.host)), null, null, null, 0, 0L, 0L, null, (b9.q_2) o0.c_2.b(composer, 1071802790, true, new ContentBody(this.host, this.holder, this.context)), composer, 805306416, 509);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }
}
