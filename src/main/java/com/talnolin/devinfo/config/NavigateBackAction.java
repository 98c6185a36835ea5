/*
 * Zero-argument callback that forwards each invoke to the wrapped onBack function.
 * BuildPropertiesContent remembers one instance, so the screen receives a callback whose identity
 * stays stable.
 */
package com.talnolin.devinfo.config;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NavigateBackAction extends Lambda implements Function0 {
    final Function0<Unit> onBack;

    NavigateBackAction(Function0<Unit> onBack) {
        super(0);
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }

    public final void navigateBack() {
        this.onBack.invoke();
    }
}
