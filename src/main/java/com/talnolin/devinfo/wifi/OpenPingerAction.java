package com.talnolin.devinfo.wifi;

import android.content.Context;

import p8.w_2;

import utils.Utility;

final class OpenPingerAction extends c9.p_2 implements b9.a_2<w_2> {
    final Context context;

    OpenPingerAction(Context context) {
        this.context = context;
        super(0);
    }

    @Override
    public w_2 D() {
        invoke();
        return w_2.a;
    }

    /**
     * Launching is left to Utility.openApp with the context that ScreenContent took from the
     * composer.
     */
    public final void invoke() {
        Utility.Companion.openApp("com.talnolin.pinger", this.context);
    }
}
