package com.talnolin.devinfo.display;

import c9.p_2;

import p8.w_2;

/**
 * Export action for the top bar. Every call goes through exportInfo, which does nothing while an
 * export is running.
 */
final class ExportCallback extends p_2 implements b9.a_2 {
    final DisplayInfoKt info;

    ExportCallback(DisplayInfoKt displayInfoKt) {
        super(0);
        this.info = displayInfoKt;
    }

    @Override
    public Object D() {
        runExport();
        return w_2.a;
    }

    public final void runExport() {
        DisplayInfoKt.access$exportInfo(this.info);
    }
}
