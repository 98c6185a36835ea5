/*
 * Top bar of the battery screen. It shows the activity title and wires an export action and a
 * remembered back action into TopBar. The back wrapper is kept in the composer's slot table and
 * rebuilt only when the back action changes, so TopBar keeps receiving the same instance.
 */
package com.talnolin.devinfo.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TitleBarContent extends Lambda implements Function2 {
    final Function0<Unit> onBackPressed;
    final BatteryInfoKt host;

    TitleBarContent(Function0<Unit> onBackPressed, BatteryInfoKt batteryInfoKt) {
        super(2);
        this.onBackPressed = onBackPressed;
        this.host = batteryInfoKt;
    }

    public final void content(Composer composer, int changed) {
        // Example: changed = 2 gives 2 & 11 = 2, so the group is skipped if skipping is allowed.
        // changed = 0 gives 0, so the body runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1508299407, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (BatteryInfoKt.kt:36)");
        }
        String title = StringResources_androidKt.stringResource(com.talnolin.devicediag.free.R.string.title_activity_battery_info, composer,
                0);
        // A new trigger is built on each pass. Repeat taps are still guarded by the host's
        // exporting flag, not by this instance.
        ExportTrigger exportTrigger = new ExportTrigger(host);
        Function0<Unit> backAction = onBackPressed;
        // the back callback wrapper is cached until the back action changes
        composer.startReplaceableGroup(1157296644);
        // composer.changed compares the action with the value stored on the previous pass and
        // records the new one. It runs before rememberedValue so the slot reads stay in the same
        // order on every pass.
        boolean actionChanged = composer.changed(backAction);
        Object cached = composer.rememberedValue();
        // Also built on the first pass, when the slot holds the empty marker.
        // startReplaceableGroup and endReplaceableGroup must stay paired around this group.
        if (actionChanged || cached == Composer.Companion.getEmpty()) {
            cached = new CallbackInvoker(backAction);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        // Receives the title, the export trigger and the remembered back wrapper.
        TopBarKt.TopBar(title, true, true, null, null, exportTrigger, (Function0) cached, composer, 432, 24);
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
