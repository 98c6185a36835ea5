/*
 * Zero-argument callback that runs the wrapped back action when invoked and returns Unit;
 * TopBarContent remembers one and passes it to the top bar.
 */
package com.talnolin.devinfo.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackCallback extends Lambda implements Function0 {
    final Function0<Unit> onBack;

    BackCallback(Function0<Unit> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        runBack();
        return Unit.INSTANCE;
    }

    public final void runBack() {
        this.onBack.invoke();
    }
}
