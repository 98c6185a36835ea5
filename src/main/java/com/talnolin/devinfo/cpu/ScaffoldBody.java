package com.talnolin.devinfo.cpu;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b9.q_2;

import c9.n_2;
import c9.p_2;

import components.BannerKt;
import components.InfoListKt;

import h0.e_2;
import h0.h_2;
import h0.k_2;
import h0.l2_2;
import h0.m_2;
import h0.q1_2;

import java.util.List;

import k1.g0_2;
import k1.x_2;

import p8.w_2;

import s0.g_2;

import t.a0_2;
import t.c0_2;
import t.i_2;
import t.m0_2;

/**
 * Body of the CPU screen: the pages list followed by a banner, laid out inside the padding it
 * receives.
 */
final class ScaffoldBody extends p_2 implements q_2 {
    final CPUInfoKt activity;

    ScaffoldBody(CPUInfoKt activity) {
        super(3);
        this.activity = activity;
    }

    @Override // b9.q_2
    public Object M(Object obj, Object obj2, Object obj3) {
        renderScaffoldBody((c0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return w_2.a;
    }

    public final void renderScaffoldBody(c0_2 padding, k_2 composer, int i) {
        n_2.g(padding, "it");
        // When bits 1 to 3 of i are clear, 4 or 2 is added depending on P(padding). E.g. i = 0
        // gives 4 or 2, and i = 16 gives 20 or 18.
        int i2 = (i & 0xe) == 0 ? (composer.P(padding) ? 4 : 2) | i : i;
        // 0x5b keeps bits 0, 1, 3, 4 and 6. The test passes only when bits 1 and 4 are set and the
        // other kept bits are clear, e.g. i2 = 18 or 22.
        if ((i2 & 0x5b) == 18) {
            if (composer.u()) {
                composer.C();
                return;
            }
        }
        if (m_2.O()) {
            // Logged with the original i, not the adjusted i2.
            m_2.Z(-1189110869, i, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (CPUInfoKt.kt:51)");
        }
        g_2.a_2 modifierCompanion = g_2.j;
        g_2 paddedModifier = a0_2.g(modifierCompanion, padding);
        t.b_2.e_2 verticalArrangement = t.b_2.a.d();
        // m0_2.l wraps the modifier that already carries the padding.
        g_2 fillModifier = m0_2.l(paddedModifier, 0.0f, 1, null);
        CPUInfoKt activity = this.activity;
        composer.f(-483455358);
        g0_2 measurePolicy = t.g_2.a(verticalArrangement, s0.b_2.a.d(), composer, 6);
        composer.f(-1323940314);
        e2.d_2 density = composer.c(CompositionLocalsKt.d());
        e2.q_2 layoutDirection = composer.c(CompositionLocalsKt.i());
        ViewConfiguration viewConfiguration = composer.c(CompositionLocalsKt.m());
        m1.g_2.a_2 nodeCompanion = m1.g_2.e_4;
        b9.a_2<m1.g_2> nodeFactory = nodeCompanion.a();
        q_2<q1_2<m1.g_2>, k_2, Integer, w_2> materializer = x_2.a(fillModifier);
        if (!(composer.x() instanceof e_2)) {
            h_2.c();
        }
        composer.t();
        if (composer.o()) {
            composer.H(nodeFactory);
        } else {
            composer.G();
        }
        composer.w();
        k_2 updater = l2_2.a(composer);
        // These four l2_2.b updates stay between w() and j().
        l2_2.b(updater, measurePolicy, nodeCompanion.d());
        l2_2.b(updater, density, nodeCompanion.b());
        l2_2.b(updater, layoutDirection, nodeCompanion.c());
        l2_2.b(updater, viewConfiguration, nodeCompanion.f());
        composer.j();
        materializer.M(q1_2.a(q1_2.b(composer)), composer, 0);
        composer.f(2058660585);
        // Pages are read from the view model on every composition. The cast assumes getPages holds
        // a List.
        InfoListKt.InfoList(t.h_2.b(i_2.a, modifierCompanion, 1.0f, false, 2, null), (List) CPUInfoKt.viewModelOf(activity).getPages().getValue(), null, composer, 64, 4);
        BannerKt.Banner(m0_2.n(modifierCompanion, 0.0f, 1, null), com.talnolin.devicediag.free.R.string.banner_id_3, composer, 6, 0);
        // These closing calls balance f(-483455358), f(-1323940314), t() and f(2058660585). Keep
        // their count in step with those openings.
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
