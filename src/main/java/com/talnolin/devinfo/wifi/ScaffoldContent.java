/*
 * Fills the app theme with a Scaffold, giving it a top bar slot and a content slot as composable
 * lambdas. The back callback goes only to TopBarContent, while the size class and context go only
 * to ContentBody. Both slots share the same host. The remaining Scaffold arguments are passed as
 * null or zero.
 */
package com.talnolin.devinfo.wifi;

import android.content.Context;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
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
 * Passes TopBarContent and ContentBody, both sharing the same host, into the Scaffold.
 */
final class ScaffoldContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final NetworkInfoKt host;
    final WindowSizeClass windowSizeClass;
    final Context context;
    /**
     * Kept only to hand on to TopBarContent; it is the BackPressedCallback built in ScreenContent.
     */
    final Function0<Unit> onBack;

    ScaffoldContent(Function0<Unit> onBack, NetworkInfoKt host, WindowSizeClass windowSizeClass, Context context) {
        super(2);
        this.onBack = onBack;
        this.host = host;
        this.windowSizeClass = windowSizeClass;
        this.context = context;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Example: changed = 2 while the composer is skipping jumps past the whole Scaffold, so
        // neither slot lambda is created on that pass.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1424648489, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous> (NetworkInfoKt.kt:57)");
            }
            // The keys -199250277 and 1071802790 match the ones TopBarContent and ContentBody pass
            // to ComposerKt.traceEventStart. Keep them in step if either changes.
            ComposeJava.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composer, -199250277, true, new TopBarContent(this.onBack, this.host)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(composer, 1071802790, true, new ContentBody(this.host, this.windowSizeClass, this.context)), composer, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
