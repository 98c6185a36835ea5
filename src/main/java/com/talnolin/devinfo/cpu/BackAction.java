/*
 * Zero-argument callback that forwards each invoke to the wrapped onBack. TopBarContent remembers
 * one instance and hands it to TopBar as the back action.
 */
package com.talnolin.devinfo.cpu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackAction extends Lambda implements Function0 {
    final Function0<Unit> onBack;

    BackAction(Function0<Unit> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override // Function0
    public Object invoke() {
        invokeOnBack();
        return Unit.INSTANCE;
    }

    public final void invokeOnBack() {
        this.onBack.invoke();
    }
}
