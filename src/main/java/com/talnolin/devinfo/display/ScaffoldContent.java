/*
 * Composable content inside the app theme. It builds a Scaffold whose top bar is TopBarContent and
 * whose body is BodyContent, passing on the back action and the activity. Both are wrapped with
 * composableLambda under keys that match their own trace ids, so each keeps a stable group across
 * recompositions.
 */
package com.talnolin.devinfo.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import components.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Scaffold with the top bar and the display info body
final class ScaffoldContent extends Lambda implements Function2 {
    final Function0<Unit> onBack;
    final DisplayInfoKt info;

    ScaffoldContent(Function0<Unit> onBack, DisplayInfoKt displayInfoKt) {
        super(2);
        this.onBack = onBack;
        this.info = displayInfoKt;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit pattern 2 within mask 11 means the input is unchanged; the composer may then skip
        // this whole group.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1554039232, changed, -1,
                    "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous> (DisplayInfoKt.kt:50)");
        }
        // Only the top bar and body slots get values here; the other arguments are null or zero.
        ComposeJava.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composer, 170156924, true, new TopBarContent(onBack, info)), null, null,
                null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.composableLambda(composer, 1680394385, true, new BodyContent(info)), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
