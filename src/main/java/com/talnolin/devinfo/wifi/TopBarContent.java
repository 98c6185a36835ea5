/*
 * Draws the screen's top bar with a title from resources, an export action and a back action. The
 * export action is rebuilt on each pass and routes to the host's export guard. The back action is
 * cached in the composer's slot table, keyed on onBack, so TopBar keeps one instance across passes
 * while onBack stays the same.
 */
package com.talnolin.devinfo.wifi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.talnolin.devicediag.free.R;

import components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TopBarContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final NetworkInfoKt host;
    final Function0<Unit> onBack;

    TopBarContent(Function0<Unit> onBack, NetworkInfoKt host) {
        super(2);
        this.onBack = onBack;
        this.host = host;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Example: changed = 2 with skipping true leaves the top bar as it was; any other value
        // rebuilds it.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-199250277, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:58)");
            }
            String titleText = StringResources_androidKt.stringResource(R.string.title_activity_network_info, composer, 0);
            // A new action is built on every pass. Repeated taps are still filtered by exporting
            // in the host.
            ExportAction exportAction = new ExportAction(this.host);
            // The group holds the cached slot at a fixed position. startReplaceableGroup and
            // endReplaceableGroup must stay paired, or later slot reads fall out of step.
            composer.startReplaceableGroup(1157296644);
            Function0<Unit> backAction = this.onBack;
            // The stored InvokeBackCallback is reused. It is rebuilt only when composer.changed(onBack)
            // is true or the slot still holds Composer.Companion.getEmpty().
            boolean backChanged = composer.changed(backAction);
            Object remembered = composer.rememberedValue();
            if (backChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new InvokeBackCallback(backAction);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The back action comes from the slot, not from backAction, so TopBar receives the
            // cached instance.
            TopBarKt.TopBar(titleText, true, true, null, null, exportAction, (Function0) remembered, composer, 432, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
