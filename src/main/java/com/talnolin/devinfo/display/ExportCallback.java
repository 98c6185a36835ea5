/*
 * Zero-argument callback for the top bar's export action. Invoking it asks the activity to start
 * an export through requestExport, which ignores the call while an export is already running.
 */
package com.talnolin.devinfo.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExportCallback extends Lambda implements Function0 {
    final DisplayInfoKt info;

    ExportCallback(DisplayInfoKt displayInfoKt) {
        super(0);
        this.info = displayInfoKt;
    }

    @Override
    public Object invoke() {
        runExport();
        return Unit.INSTANCE;
    }

    public final void runExport() {
        DisplayInfoKt.requestExport(this.info);
    }
}
