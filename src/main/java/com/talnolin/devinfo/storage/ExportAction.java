/*
 * Lambda given to the top bar as its export action. Invoking it asks the storage activity to start
 * an export through the static requestExport entry point, then returns Unit.
 */
package com.talnolin.devinfo.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExportAction extends Lambda implements Function0 {
    final StorageInfoKt storageInfo;

    ExportAction(StorageInfoKt activity) {
        super(0);
        this.storageInfo = activity;
    }

    @Override
    public Object invoke() {
        invokeOnExport();
        return Unit.INSTANCE;
    }

    public final void invokeOnExport() {
        StorageInfoKt.requestExport(this.storageInfo);
    }
}
