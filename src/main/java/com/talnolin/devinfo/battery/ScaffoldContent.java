/*
 * Builds the scaffold for the battery screen. The top-bar slot gets a TitleBarContent and the
 * content slot gets a BatteryListContent, and both share the host activity. The back action
 * received from ContentHost is passed only to the title bar. Slots this screen does not use are
 * left null or zero.
 */
package com.talnolin.devinfo.battery;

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
 * Scaffold body holding the title bar and battery list. Keys -1508299407 and 1938054 must equal
 * those the content lambdas pass to ComposerKt.traceEventStart.
 */
final class ScaffoldContent extends Lambda implements Function2 {
    /**
     * BackPressAction from ContentHost. It is forwarded unchanged to TitleBarContent, which caches
     * a wrapper around it.
     */
    final Function0<Unit> onBackPressed;
    final BatteryInfoKt host;

    ScaffoldContent(Function0<Unit> onBackPressed, BatteryInfoKt batteryInfoKt) {
        super(2);
        this.onBackPressed = onBackPressed;
        this.host = batteryInfoKt;
    }

    public final void content(Composer composer, int changed) {
        // Skipped when nothing changed and composer.getSkipping() allows it.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-124417099, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous> (BatteryInfoKt.kt:34)");
        }
        // Each slot lambda is built through ComposableLambdaKt.composableLambda under its own
        // group key, so composition can find the same lambda instance again between passes.
        ComposeJava.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composer, -1508299407,
                        true,
                        new TitleBarContent(onBackPressed, host)), null, null, null, 0, 0L, 0L,
                null, (Function3) ComposableLambdaKt.composableLambda(composer, 1938054,
                        true,
                        new BatteryListContent(host)), composer, 805306416, 509);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
