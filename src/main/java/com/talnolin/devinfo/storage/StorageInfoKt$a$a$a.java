package com.talnolin.devinfo.storage;

import b9.a_2;

import c9.p_2;

import com.talnolin.devicediag.free.R;

import h0.k_2;
import h0.m_2;

import p1.f_2;

import p8.w_2;

import ui.TopBar;

/**
 * Top bar content: the localized title, the export action and the remembered back action.
 */
final class StorageInfoKt$a$a$a extends p_2 implements b9.p_2 {
    final a_2<w_2> onBack;
    final StorageInfoKt storageInfo;

    StorageInfoKt$a$a$a(a_2<w_2> onBack, StorageInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.storageInfo = activity;
    }

    public final void titleContent(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-583175805, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (StorageInfoKt.kt:38)");
        }
        String title = f_2.a(R.string.title_activity_storage_info, composer, 0);
        // Built anew on every composition, unlike the back action below.
        StorageInfoKt$a$a$a$a onExport = new StorageInfoKt$a$a$a$a(this.storageInfo);
        // Remembered back action, recreated only when the callback changes
        composer.f(1157296644);
        boolean callbackChanged = composer.P(this.onBack);
        Object rememberedBack = composer.g();
        // Also built when nothing is stored yet, on first composition. Otherwise the stored
        // wrapper is reused, so the top bar gets the same instance.
        if (callbackChanged || rememberedBack == k_2.a.a()) {
            rememberedBack = new StorageInfoKt$a$a$a$b(this.onBack);
            composer.I(rememberedBack);
        }
        composer.M();
        TopBar.topAppBar(title, true, true, null, null, onExport, (a_2) rememberedBack, composer, 432, 24);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object v0(Object o, Object o1) {
        titleContent((k_2) o, ((Number) o1).intValue());
        return w_2.a;
    }
}
