package com.talnolin.devinfo.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps onBack for the top bar. Each call runs onBack.invoke() once and ignores its result.
 */
final class InvokeBackCallback extends Lambda<Unit> implements Function0<Unit> {
    final Function0<Unit> onBack;

    InvokeBackCallback(Function0<Unit> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.onBack.invoke();
    }
}
