/*
 * Renders the storage screen's top bar. It shows the localized title and is given two actions: a
 * new export action that calls back into the activity, and a back action kept across
 * recompositions. The back action is rebuilt only when the onBack callback changes.
 */
package com.talnolin.devinfo.storage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.talnolin.devicediag.free.R;

import components.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TopBarContent extends Lambda implements Function2 {
    final Function0<Unit> onBack;
    final StorageInfoKt storageInfo;

    TopBarContent(Function0<Unit> onBack, StorageInfoKt activity) {
        super(2);
        this.onBack = onBack;
        this.storageInfo = activity;
    }

    public final void renderTopBar(Composer composer, int changed) {
        // Skips when the composer allows it and (changed & 11) == 2. For example, changed 2 skips,
        // while changed 3 sets the low bit and forces the bar to render.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-583175805, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (StorageInfoKt.kt:38)");
        }
        String title = StringResources_androidKt.stringResource(R.string.title_activity_storage_info, composer, 0);
        // A new export action is created on every render, unlike the back action below.
        ExportAction onExport = new ExportAction(this.storageInfo);
        // Remembered back action, recreated only when the callback changes
        composer.startReplaceableGroup(1157296644);
        boolean callbackChanged = composer.changed(this.onBack);
        Object rememberedBack = composer.rememberedValue();
        // A new BackAction is stored when the slot is empty on first composition or when onBack
        // differs from last time. Otherwise the stored action is reused.
        if (callbackChanged || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = new BackAction(this.onBack);
            composer.updateRememberedValue(rememberedBack);
        }
        composer.endReplaceableGroup();
        TopBarKt.TopBar(title, true, true, null, null, onExport, (Function0) rememberedBack, composer, 432, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderTopBar((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
