package com.talnolin.devinfo.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

/**
 * Body of AppTheme for this screen. It hands the activity's view model and a back callback to
 * BuildPropertiesScreen.
 */
final class BuildPropertiesContent extends Lambda implements Function2 {
    final BuildPropertiesActivityKt activity;
    final Function0<Unit> onBack;

    BuildPropertiesContent(BuildPropertiesActivityKt activity, Function0<Unit> onBack) {
        super(2);
        this.activity = activity;
        this.onBack = onBack;
    }

    public final void renderContent(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-869191356, changed, -1, "com.talnolin.devinfo.config.BuildPropertiesActivityKt.onCreate.<anonymous>.<anonymous> (BuildPropertiesActivityKt.kt:22)");
        }
        BuildPropViewModelKt viewModel = BuildPropertiesActivityKt.viewModelOf(this.activity);
        Function0<Unit> onBackAction = this.onBack;
        // The calls to startReplaceableGroup and endReplaceableGroup must stay paired, with the remembered slot handled between them.
        composer.startReplaceableGroup(1157296644);
        boolean backChanged = composer.changed(onBackAction);
        Object remembered = composer.rememberedValue();
        // A new NavigateBackAction is stored only when composer.changed reports true for onBackAction or the slot
        // still holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so its identity stays
        // stable.
        if (backChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new NavigateBackAction(onBackAction);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        BuildPropertiesScreenKt.BuildPropertiesScreen(viewModel, (Function0) remembered, composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
