package com.talnolin.devinfo.battery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a Unit callback so that invoke runs it and returns Unit.INSTANCE. TitleBarContent
 * remembers one instance for each back action.
 */
final class CallbackInvoker extends Lambda implements Function0 {
    final Function0<Unit> callback;

    CallbackInvoker(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public final void invokeCallback() {
        this.callback.invoke();
    }
}
