package com.talnolin.devinfo.wifi;

import android.content.Context;

import com.talnolin.devicediag.free.R;

import components.AdCardKt;

import p8.w_2;

import t.a0_2;
import t.m0_2;

/**
 * Card that links to another app. The card's width follows holder, which ScreenContent took from
 * the activity.
 */
final class PingAdContent extends c9.p_2 implements b9.p_2<h0.k_2, Integer, w_2> {
    final g0.c_2 holder;
    final Context context;

    PingAdContent(g0.c_2 holder, Context context) {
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
                h0.m_2.Z(1488967014, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:75)");
            }
            // Full width applies when holder.a() matches g0.d_2.n.b(). Any other value gets the
            // fixed width of 390.
            s0.g_2 baseModifier = s0.g_2.j;
            // Full width on compact screens, fixed width otherwise
            s0.g_2 m = g0.d_2.i(this.holder.a(), g0.d_2.n.b()) ? m0_2.n(baseModifier, 0.0f, 1, null) : m0_2.t(baseModifier, e2.g_2.l(((float) 390)));
            String text = p1.f_2.a(R.string.icmp_ping_ad, composer, 0);
            s0.g_2 modifier = a0_2.h(m, e2.g_2.l(8));
            AdCardKt.AdCard(text, modifier, new OpenPingerAction(this.context), composer, 0);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }
}
