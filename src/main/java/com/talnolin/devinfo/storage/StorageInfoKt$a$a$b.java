package com.talnolin.devinfo.storage;

import androidx.compose.ui.platform.c4_2;
import androidx.compose.ui.platform.y0_2;

import b9.a_2;
import b9.q_2;

import c9.n_2;
import c9.p_2;

import com.talnolin.devicediag.free.R;

import e2.d_2;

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
import t.b_2;
import t.c0_2;
import t.i_2;
import t.m0_2;

import ui.BannerAd;
import ui.InfoList;

/**
 * Body under the top bar: a column padded by the incoming padding values, with the info list above
 * the banner ad.
 */
final class StorageInfoKt$a$a$b extends p_2 implements q_2 {
    final StorageInfoKt storageInfo;

    StorageInfoKt$a$a$b(StorageInfoKt activity) {
        super(3);
        this.storageInfo = activity;
    }

    @Override
    public Object M(Object o, Object o1, Object o2) {
        invoke((c0_2) o, (k_2) o1, ((Number) o2).intValue());
        return w_2.a;
    }

    public final void invoke(c0_2 paddingValues, k_2 composer, int changed) {
        // paddingValues must not be null. The check runs before any use.
        n_2.g(paddingValues, "it");
        // Only used for the skip check; the trace below gets the original flags
        int dirty = changed;
        // Fills in the paddingValues change bits (4 or 2) only when the caller left them unset.
        if ((changed & 14) == 0) {
            dirty |= composer.P(paddingValues) ? 4 : 2;
        }
        if ((dirty & 91) == 18 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(927061656, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (StorageInfoKt.kt:47)");
        }
        g_2.a_2 modifierCompanion = g_2.j;
        // The padding goes first in the chain, and later modifiers build on the padded one.
        g_2 paddedModifier = a0_2.g(modifierCompanion, paddingValues);
        b_2.e_2 verticalArrangement = b_2.a.d();
        g_2 columnModifier = m0_2.l(paddedModifier, 0.0F, 1, null);
        final StorageInfoKt storageInfoKt = this.storageInfo;
        // The f calls here are balanced by the M calls below, and t by N, closing in reverse
        // order. Changing one side alone breaks the pairing.
        composer.f(-483455358);
        g0_2 measurePolicy = t.g_2.a(verticalArrangement, s0.b_2.a.d(), composer, 6);
        composer.f(-1323940314);
        d_2 density = composer.c(y0_2.d());
        e2.q_2 layoutDirection = composer.c(y0_2.i());
        c4_2 viewConfiguration = composer.c(y0_2.m());
        m1.g_2.a_2 nodeCompanion = m1.g_2.e_4;
        a_2<m1.g_2> nodeFactory = nodeCompanion.a();
        q_2<q1_2<m1.g_2>, k_2, Integer, w_2> skippableContent = x_2.a(columnModifier);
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
        l2_2.b(updater, measurePolicy, nodeCompanion.d());
        l2_2.b(updater, density, nodeCompanion.b());
        l2_2.b(updater, layoutDirection, nodeCompanion.c());
        l2_2.b(updater, viewConfiguration, nodeCompanion.f());
        composer.j();
        skippableContent.M(q1_2.a(q1_2.b(composer)), composer, 0);
        composer.f(2058660585);
        // Items are read from the view model each time this body composes.
        InfoList.infoList(t.h_2.b(i_2.a, modifierCompanion, 1.0F, false, 2, null),
                (List) StorageInfoKt.viewModelOf(storageInfoKt).getItems().getValue(), null, composer, 64, 4);
        // The banner stays below the list because it is emitted after it in the column.
        BannerAd.bannerAd(m0_2.n(modifierCompanion, 0.0F, 1, null), R.string.banner_id_9, composer, 6, 0);
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
