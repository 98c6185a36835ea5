/*
 * Composable body for the scaffold: it receives the scaffold's inner padding, lays out a full-size
 * column, and fills it with the view model's info rows followed by a banner. The column is built
 * by hand through the composer in a fixed order: measure policy, node creation or reuse, locals
 * set on the node, then the children. Every group it starts must be ended in reverse order. The
 * list is read from the activity's view model state, so a new list from refresh recomposes this
 * body.
 */
package com.talnolin.devinfo.display;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import components.BannerKt;
import components.ComposeJava;
import components.InfoListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Scaffold body: a column with the display info list and a banner below it
final class BodyContent extends Lambda implements Function3 {
    final DisplayInfoKt info;

    BodyContent(DisplayInfoKt displayInfoKt) {
        super(3);
        this.info = displayInfoKt;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        invoke((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues padding, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(padding, "it");
        int dirty = changed;
        // When the caller gives no stability bits for the padding (mask 14 clear), the padding is
        // compared here: a change adds 4 to dirty, an equal value adds 2.
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(padding) ? 4 : 2;
        }
        // The whole body is skipped only when the padding is known to be unchanged and the
        // composer allows skipping; otherwise everything below runs again.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1680394385, changed, -1,
                        "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (DisplayInfoKt.kt:60)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Applying the scaffold padding first keeps the content clear of the top bar;
            // fillMaxSize then takes the remaining space.
            Modifier padded = PaddingKt.padding(modifier, padding);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Modifier filled = SizeKt.fillMaxSize(padded, 1.0f);
            composer.startReplaceableGroup(-483455358);
            // Top arrangement with start alignment stacks the children from the top-left corner.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and written onto the node below.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableContent = LayoutKt.materializerOf(filled);
            // The node can only be emitted into a UI applier; with any other applier this throws.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = ComposeJava.updater(composer);
            ComposeJava.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeJava.set(updater, density, nodeCompanion.getSetDensity());
            ComposeJava.set(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            ComposeJava.set(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // Runs the modifier materializer against the node before the children are emitted.
            skippableContent.invoke((SkippableUpdater<ComposeUiNode>) ComposeJava.skippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Weight 1 with fill true gives the list all the height the banner does not use, so
            // the banner stays pinned below it.
            InfoListKt.InfoList(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true),
                    DisplayInfoKt.viewModelOf(this.info).getInfoItems().getValue(),
                    DisplayComposables.INSTANCE.itemContent(), composer,
                    448, 0);
            BannerKt.Banner(SizeKt.fillMaxWidth(modifier, 1.0f), com.talnolin.devicediag.free.R.string.banner_id_16,
                    composer, 6, 0);
            // Groups close in reverse order of opening: the children group, the node, then the two
            // outer groups. A mismatch corrupts the composer's slot table.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
