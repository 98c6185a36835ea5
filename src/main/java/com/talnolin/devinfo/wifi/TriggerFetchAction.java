package com.talnolin.devinfo.wifi;

import p8.w_2;

/**
 * Sends a top bar tap to the host's private fetchNetworkInfo through the static triggerFetch
 * accessor.
 */
final class TriggerFetchAction extends c9.p_2 implements b9.a_2<w_2> {
    final NetworkInfoKt host;

    TriggerFetchAction(NetworkInfoKt host) {
        this.host = host;
        super(0);
    }

    @Override
    public w_2 D() {
        invoke();
        return w_2.a;
    }

    public final void invoke() {
        NetworkInfoKt.triggerFetch(this.host);
    }
}
