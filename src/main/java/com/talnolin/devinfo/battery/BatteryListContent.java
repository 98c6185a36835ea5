/*
 * Content slot of the battery scaffold. It lays out an InfoList padded by the scaffold's content
 * padding, filled with the view model's current battery state.
 */
package com.talnolin.devinfo.battery;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import components.InfoListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BatteryListContent extends Lambda implements Function3 {
    final BatteryInfoKt host;

    BatteryListContent(BatteryInfoKt batteryInfoKt) {
        super(3);
        this.host = batteryInfoKt;
    }

    public final void content(PaddingValues contentPadding, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
        int dirty = changed;
        // When the caller's bits for contentPadding are 0 (unknown), the composer compares the
        // padding itself and records 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(contentPadding) ? 4 : 2;
        }
        // Example: changed = 16 with unchanged padding gives 16 | 2 = 18, and 18 & 91 = 18, so the
        // group is skipped when skipping is allowed. With changed padding, dirty is 20 and the
        // body runs.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1938054, changed, -1, "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (BatteryInfoKt.kt:54)");
        }
        // Reads the battery state value through the activity's static accessor and casts it to
        // List for InfoList.
        InfoListKt.InfoList(PaddingKt.padding(Modifier.Companion, contentPadding), (List) BatteryInfoKt.viewModelOf(this.host).getBatteryState().getValue(), null, composer, 64, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object contentPadding, Object composer, Object changed) {
        content((PaddingValues) contentPadding, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
