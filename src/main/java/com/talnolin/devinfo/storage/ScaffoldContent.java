/*
 * Lays out the storage screen as a Scaffold. Its top bar slot wraps a TopBarContent and its
 * content slot a ScaffoldBody, both made into composable lambdas that carry the back callback and
 * the activity. invoke may skip the whole group; otherwise it builds the Scaffold between optional
 * trace events.
 */
package com.talnolin.devinfo.storage;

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
 * Screen layout. The keys -583175805 and 927061656 given to composableLambda match the keys in the trace
 * calls of the top bar and body classes, so keep them in step.
 */
final class ScaffoldContent extends Lambda implements Function2 {
    final Function0<Unit> onBack;
    final StorageInfoKt storageInfo;

    ScaffoldContent(Function0<Unit> onBack, StorageInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.storageInfo = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the flags masked by 11 equal 2 and the composer also reports it may
        // skip. Otherwise both slots are rebuilt.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end run only while tracing is on, and the skip path returns before
        // either.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(800706503, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous> (StorageInfoKt.kt:37)");
        }
        // Fresh TopBarContent and ScaffoldBody instances are made on each run. The
        // composableLambda keys let Compose match each slot to its earlier self across
        // recompositions.
        ComposeJava.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composer, -583175805, true, new TopBarContent(this.onBack, this.storageInfo)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(composer, 927061656, true, new ScaffoldBody(this.storageInfo)), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
