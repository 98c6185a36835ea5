/*
 * Body slot of the CPU screen's Scaffold. From the padding the Scaffold supplies, it emits a
 * Column node by hand that fills the padded area, with top arrangement and start alignment. The
 * column holds an InfoList of the view model's pages, which takes the remaining height, and a
 * full-width Banner below it. The node is created on first composition and reused afterwards, and
 * its measure policy, density, layout direction and view configuration are written through an
 * updater. Every group or node opened here is closed before the method returns.
 */
package com.talnolin.devinfo.cpu;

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

final class ScaffoldBody extends Lambda implements Function3 {
    /**
     * Used only to read the view model's pages.
     */
    final CPUInfoKt activity;

    ScaffoldBody(CPUInfoKt activity) {
        super(3);
        this.activity = activity;
    }

    @Override // Function3
    public Object invoke(Object padding, Object composer, Object changed) {
        // The first argument is the Scaffold's PaddingValues. The cast throws if any other type is
        // passed.
        renderScaffoldBody((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderScaffoldBody(PaddingValues padding, Composer composer, int changed) {
        // Throws if the Scaffold passes null padding; the parameter is reported under the name
        // "it".
        Intrinsics.checkNotNullParameter(padding, "it");
        // When bits 1 to 3 of changed are clear, 4 or 2 is added depending on changed(padding). E.g. changed = 0
        // gives 4 or 2, and changed = 16 gives 20 or 18.
        int dirty = (changed & 0xe) == 0 ? (composer.changed(padding) ? 4 : 2) | changed : changed;
        // 0x5b keeps bits 0, 1, 3, 4 and 6. The test passes only when bits 1 and 4 are set and the
        // other kept bits are clear, e.g. dirty = 18 or 22.
        if ((dirty & 0x5b) == 18) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            // Logged with the incoming changed, not the adjusted dirty.
            ComposerKt.traceEventStart(-1189110869, changed, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (CPUInfoKt.kt:51)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Padding is applied first, so the column's content stays inside the Scaffold's inner
        // padding.
        Modifier paddedModifier = PaddingKt.padding(modifierCompanion, padding);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        // fillMaxSize wraps the modifier that already carries the padding.
        Modifier fillModifier = SizeKt.fillMaxSize(paddedModifier, 1.0f);
        composer.startReplaceableGroup(-483455358);
        // Measure policy for a Column with top vertical arrangement and start horizontal
        // alignment.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // The current density, layout direction and view configuration are read from composition
        // locals and written into the node below.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(fillModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // While inserting, a new node is built from the factory. On recomposition, the node
        // already in the slot is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = ComposeJava.updater(composer);
        // These four Updater.set updates stay between disableReusing() and enableReusing().
        ComposeJava.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposeJava.set(updater, density, nodeCompanion.getSetDensity());
        ComposeJava.set(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        ComposeJava.set(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        composer.enableReusing();
        // Applies the padded, full-size modifier to the node through the skippable updater.
        materializer.invoke((SkippableUpdater<ComposeUiNode>) ComposeJava.skippableUpdater(composer), composer, 0);
        // Opens the group that holds the column's two children.
        composer.startReplaceableGroup(2058660585);
        // Pages are read from the view model on every composition.
        InfoListKt.InfoList(ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true), CPUInfoKt.viewModelOf(this.activity).getPages().getValue(), null, composer, 64, 4);
        // Only the width is filled, so the banner's height comes from its own content.
        BannerKt.Banner(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), com.talnolin.devicediag.free.R.string.banner_id_3, composer, 6, 0);
        // These closing calls balance startReplaceableGroup(-483455358), startReplaceableGroup(-1323940314), startReusableNode() and startReplaceableGroup(2058660585). Keep
        // their count in step with those openings.
        composer.endReplaceableGroup();
        // Closes the node opened by startReusableNode.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
