/*
 * Click action for the card built in PingAdContent. Each call passes the package name in run and
 * the stored context to Utility.Companion.openApp.
 */
package com.talnolin.devinfo.wifi;

import android.content.Context;

import kotlin.Unit;

import utils.Utility;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenPingerAction extends Lambda<Unit> implements Function0<Unit> {
    final Context context;

    OpenPingerAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Utility.Companion.openApp("com.talnolin.pinger", this.context);
    }
}
