package com.talnolin.devinfo.storage;

import b9.a_2;

import c9.p_2;

import p8.w_2;

/**
 * Export action for the top bar. It goes through the activity, so the in-progress guard applies.
 */
final class StorageInfoKt$a$a$a$a extends p_2 implements a_2 {
    final StorageInfoKt storageInfo;

    StorageInfoKt$a$a$a$a(StorageInfoKt activity) {
        super(0);
        this.storageInfo = activity;
    }

    @Override
    public Object D() {
        invokeOnExport();
        return w_2.a;
    }

    public final void invokeOnExport() {
        StorageInfoKt.requestExport(this.storageInfo);
    }
}
