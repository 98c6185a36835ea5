/*
 * Adapts a no-argument callback into a Kotlin lambda object: invoking it runs the wrapped onBack
 * callback once and then returns Unit.
 */
package com.talnolin.devinfo.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackAction extends Lambda implements Function0 {
    final Function0<Unit> onBack;

    BackAction(Function0<Unit> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        invokeOnBack();
        return Unit.INSTANCE;
    }

    public final void invokeOnBack() {
        this.onBack.invoke();
    }
}
