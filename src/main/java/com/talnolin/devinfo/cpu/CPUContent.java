/*
 * Root content of the CPU screen, composed inside AppTheme by CPUInfoKt's ActivityContent. Each
 * child is wrapped with composableLambda under a fixed key, so Compose keeps one lambda object per
 * key across recompositions. The top bar receives both the back handler and the activity, while
 * the body receives only the activity.
 */
package com.talnolin.devinfo.cpu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import components.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Root content for the CPU screen. It passes TopBarContent and ScaffoldBody to the Material 3
 * Scaffold (ComposeJava.Scaffold).
 */
final class CPUContent extends Lambda implements Function2 {
    /**
     * Back callback from ActivityContent, passed on only to the top bar.
     */
    final Function0<Unit> onBack;
    /**
     * Passed to both children, so they can read its view model and start an export.
     */
    final CPUInfoKt activity;

    CPUContent(Function0<Unit> onBack, CPUInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.activity = activity;
    }

    public final void renderContent(Composer composer, int changed) {
        // The test holds for values such as changed = 2 or 6. Then, if the composer allows
        // skipping, the previous output is kept and nothing below runs.
        if ((changed & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(509125466, changed, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous> (CPUInfoKt.kt:41)");
        }
        // -254542058 and -1189110869 must match the keys TopBarContent and ScaffoldBody pass to
        // ComposerKt.traceEventStart.
        ComposeJava.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composer, -254542058, true, new TopBarContent(this.onBack, this.activity)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(composer, -1189110869, true, new ScaffoldBody(this.activity)), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public Object invoke(Object composer, Object changed) {
        // Unboxes the Integer bitmask that arrives through Function2 and always returns
        // Unit.INSTANCE.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
