package com.talnolin.devinfo.display;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b9.q_2;

import c9.n_2;
import c9.p_2;

import h0.h_2;
import h0.k_2;
import h0.l2_2;
import h0.m_2;
import h0.q1_2;

import k1.g0_2;
import k1.x_2;

import p8.w_2;

import s0.g_2;

import t.a0_2;
import t.c0_2;
import t.i_2;
import t.m0_2;

import ui.BannerKt;
import ui.InfoListKt;

// Scaffold body: a column with the display info list and a banner below it
final class BodyContent extends p_2 implements q_2 {
    final DisplayInfoKt info;

    BodyContent(DisplayInfoKt displayInfoKt) {
        super(3);
        this.info = displayInfoKt;
    }

    @Override
    public Object M(Object obj, Object obj2, Object obj3) {
        invoke((c0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }

    /**
     * padding comes from the scaffold and must not be null. It is applied to the column before any
     * other sizing.
     */
    public final void invoke(c0_2 padding, k_2 composer, int changed) {
        n_2.g(padding, "it");
        int dirty = changed;
        // When the caller gives no change state for padding, it is worked out here, and the skip
        // check below uses the result.
        if ((dirty & 14) == 0) {
            dirty |= composer.P(padding) ? 4 : 2;
        }
        if (((dirty & 91) ^ 18) == 0 && composer.u()) {
            composer.C();
        } else {
            if (m_2.O()) {
                m_2.Z(1680394385, changed, -1,
                        "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (DisplayInfoKt.kt:60)");
            }
            // The list and the banner build their modifiers from this empty base, not from the
            // padded one. Only the column itself carries the padding.
            g_2.a_2 modifier = g_2.j;
            g_2 padded = a0_2.g(modifier, padding);
            t.b_2.e_2 arrangement = t.b_2.a.d();
            g_2 filled = m0_2.l(padded, 0.0f, 1, null);
            DisplayInfoKt displayInfoKt = this.info;
            composer.f(-483455358);
            g0_2 measurePolicy = t.g_2.a(arrangement, s0.b_2.a.d(), composer, 6);
            composer.f(-1323940314);
            e2.d_2 density = composer.c(CompositionLocalsKt.d());
            e2.q_2 layoutDirection = composer.c(CompositionLocalsKt.i());
            ViewConfiguration viewConfiguration = composer.c(CompositionLocalsKt.m());
            m1.g_2.a_2 nodeFactory = m1.g_2.e_4;
            b9.a_2<m1.g_2> constructor = nodeFactory.a();
            q_2<q1_2<m1.g_2>, k_2, Integer, w_2> skippableContent = x_2.a(filled);
            if (!(composer.x() instanceof h0.e_2)) {
                h_2.c();
            }
            composer.t();
            if (composer.o()) {
                composer.H(constructor);
            } else {
                composer.G();
            }
            composer.w();
            k_2 updater = l2_2.a(composer);
            l2_2.b(updater, measurePolicy, nodeFactory.d());
            l2_2.b(updater, density, nodeFactory.b());
            l2_2.b(updater, layoutDirection, nodeFactory.c());
            l2_2.b(updater, viewConfiguration, nodeFactory.f());
            composer.j();
            skippableContent.M(q1_2.a(q1_2.b(composer)), composer, 0);
            composer.f(2058660585);
            // The current items are read from the view model on each pass, so the new list shows
            // after a refresh. The list stays empty when no display was found.
            InfoListKt.InfoList(t.h_2.b(i_2.a, modifier, 1.0f, false, 2, null),
                    DisplayInfoKt.access$getViewModelOf(displayInfoKt).getInfoItems().getValue(),
                    DisplayComposables.INSTANCE.itemContent(), composer,
                    448, 0);
            // The banner is emitted after the list, and that order places it below the list.
            BannerKt.BannerAd(m0_2.n(modifier, 0.0f, 1, null), com.talnolin.devicediag.free.R.string.banner_id_16,
                    composer, 6, 0);
            composer.M();
            composer.N();
            composer.M();
            composer.M();
            if (m_2.O()) {
                m_2.Y();
            }
        }
    }
}
