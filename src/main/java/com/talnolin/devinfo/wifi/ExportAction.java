package com.talnolin.devinfo.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a top bar tap to the host's private exportNetworkInfo through the static startExport
 * accessor.
 */
final class ExportAction extends Lambda<Unit> implements Function0<Unit> {
    final NetworkInfoKt host;

    ExportAction(NetworkInfoKt host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        NetworkInfoKt.startExport(this.host);
    }
}
