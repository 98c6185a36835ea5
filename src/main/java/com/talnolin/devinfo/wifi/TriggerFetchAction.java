package com.talnolin.devinfo.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a top bar tap to the host's private fetchNetworkInfo through the static triggerFetch
 * accessor.
 */
final class TriggerFetchAction extends Lambda<Unit> implements Function0<Unit> {
    final NetworkInfoKt host;

    TriggerFetchAction(NetworkInfoKt host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        NetworkInfoKt.triggerFetch(this.host);
    }
}
