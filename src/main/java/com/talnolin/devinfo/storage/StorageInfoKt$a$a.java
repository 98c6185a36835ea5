package com.talnolin.devinfo.storage;

import androidx.compose.material3.j0_2;

import b9.a_2;
import b9.q_2;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import o0.c_2;

import p8.w_2;

/**
 * Screen layout. The keys -583175805 and 927061656 given to c_2.b match the keys in the trace
 * calls of the top bar and body classes, so keep them in step.
 */
final class StorageInfoKt$a$a extends p_2 implements b9.p_2 {
    final a_2<w_2> onBack;
    final StorageInfoKt storageInfo;

    StorageInfoKt$a$a(a_2<w_2> onBack, StorageInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.storageInfo = activity;
    }

    @Override
    public Object v0(Object o, Object o1) {
        invoke((k_2) o, ((Number) o1).intValue());
        return w_2.a;
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.u()) {
            composer.C();
            return;
        }
        if (m_2.O()) {
            m_2.Z(800706503, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous> (StorageInfoKt.kt:37)");
        }
        j0_2.a(null, (b9.p_2) c_2.b(composer, -583175805, true, new StorageInfoKt$a$a$a(this.onBack, this.storageInfo)), null, null, null, 0, 0L, 0L, null, (q_2) c_2.b(composer, 927061656, true, new StorageInfoKt$a$a$b(this.storageInfo)), composer, 805306416, 509);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
