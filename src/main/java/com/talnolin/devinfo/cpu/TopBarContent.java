/*
 * Top bar slot of the CPU screen's Scaffold. It resolves the title string, wraps the activity in
 * an ExportAction and the back handler in a remembered BackAction, and passes both to TopBar. The
 * back callback keeps a stable identity across recompositions until the handler itself changes.
 */
package com.talnolin.devinfo.cpu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TopBarContent extends Lambda implements Function2 {
    /**
     * Back handler from CPUContent; it is reached only through the remembered BackAction.
     */
    final Function0<Unit> onBack;
    /**
     * Used only to build the ExportAction.
     */
    final CPUInfoKt activity;

    TopBarContent(Function0<Unit> onBack, CPUInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.activity = activity;
    }

    public final void renderTopBar(Composer composer, int changed) {
        // For example, changed = 2 with a skipping composer keeps the previous top bar, and
        // nothing below runs.
        if ((changed & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must match the one CPUContent passes to composableLambda for this class.
            ComposerKt.traceEventStart(-254542058, changed, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (CPUInfoKt.kt:42)");
        }
        // Reads the title from string resources on each composition, so it follows the current
        // configuration.
        String title = StringResources_androidKt.stringResource(com.talnolin.devicediag.free.R.string.title_activity_cpu_info, composer, 0);
        // Unlike the back action, a new ExportAction is built on every composition and is not
        // remembered.
        ExportAction exportAction = new ExportAction(this.activity);
        Function0<Unit> onBackAction = this.onBack;
        composer.startReplaceableGroup(1157296644);
        // Reports whether onBackAction differs from the value recorded at this position in the
        // previous composition.
        boolean onBackChanged = composer.changed(onBackAction);
        Object remembered = composer.rememberedValue();
        // A new BackAction is stored only when changed reports true for onBackAction or the slot holds
        // Composer.Companion.getEmpty(). startReplaceableGroup and endReplaceableGroup must stay paired.
        if (onBackChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new BackAction(onBackAction);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        // TopBar receives the title, both boolean flags set to true, the export action and the
        // remembered back action.
        TopBarKt.TopBar(title, true, true, null, null, exportAction, (Function0) remembered, composer, 432, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public Object invoke(Object composer, Object changed) {
        // Unboxes the Integer bitmask that arrives through Function2 and always returns
        // Unit.INSTANCE.
        renderTopBar((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
