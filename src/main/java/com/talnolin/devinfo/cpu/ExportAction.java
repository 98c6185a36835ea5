/*
 * Zero-argument callback passed to TopBar as its export action. Each invoke calls
 * CPUInfoKt.triggerExport, which starts an export only when none is already running.
 */
package com.talnolin.devinfo.cpu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExportAction extends Lambda implements Function0 {
    final CPUInfoKt activity;

    ExportAction(CPUInfoKt activity) {
        super(0);
        this.activity = activity;
    }

    @Override // Function0
    public Object invoke() {
        invokeExport();
        return Unit.INSTANCE;
    }

    public final void invokeExport() {
        CPUInfoKt.triggerExport(this.activity);
    }
}
