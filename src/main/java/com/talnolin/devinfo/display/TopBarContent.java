/*
 * Composable top bar for the display screen. It loads the title string, builds an export callback
 * and a remembered back callback, and passes them to TopBar.
 */
package com.talnolin.devinfo.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TopBarContent extends Lambda implements Function2 {
    final Function0<Unit> onBack;
    final DisplayInfoKt info;

    TopBarContent(Function0<Unit> onBack, DisplayInfoKt displayInfoKt) {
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
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(170156924, changed, -1,
                    "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (DisplayInfoKt.kt:51)");
        }
        // Resolved through the composer, so the title follows the current configuration's
        // resources.
        String title = StringResources_androidKt.stringResource(com.talnolin.devicediag.free.R.string.title_activity_display_info, composer, 0);
        // Created anew on each composition; it holds nothing beyond the activity reference.
        ExportCallback onExport = new ExportCallback(this.info);
        Function0<Unit> back = this.onBack;
        // The back callback is remembered and only recreated when the wrapped action changes
        composer.startReplaceableGroup(1157296644);
        // changed compares the back action with the one recorded in the previous composition.
        boolean backChanged = composer.changed(back);
        Object cached = composer.rememberedValue();
        // The empty sentinel means nothing was stored yet, as on the first composition. In that
        // case a BackCallback is also built and stored; otherwise TopBar receives the stored
        // instance.
        if (backChanged || cached == Composer.Companion.getEmpty()) {
            cached = new BackCallback(back);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        TopBarKt.TopBar(title, true, true, null, null, onExport, (Function0) cached, composer, 432, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
