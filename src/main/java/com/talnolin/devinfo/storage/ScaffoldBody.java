/*
 * Renders the storage screen body inside the scaffold's padding. The body is a column that fills
 * the padded area: the info list is on top and takes all spare height, and a full-width banner
 * sits below it. The method first decides from the dirty flags whether it may skip. Otherwise it
 * opens its groups, then creates or reuses the column's layout node and writes the measure policy,
 * density, layout direction and view configuration onto it. It then emits the two children and
 * closes the groups in reverse order. The items come from the activity's view model through the
 * stored activity reference.
 */
package com.talnolin.devinfo.storage;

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

import com.talnolin.devicediag.free.R;

import components.BannerKt;
import components.ComposeJava;
import components.InfoListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScaffoldBody extends Lambda implements Function3 {
    final StorageInfoKt storageInfo;

    ScaffoldBody(StorageInfoKt activity) {
        super(3);
        this.storageInfo = activity;
    }

    @Override
    public Object invoke(Object paddingValues, Object composer, Object changed) {
        invoke((PaddingValues) paddingValues, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // Only used for the skip check; the trace below gets the original flags
        int dirty = changed;
        // The bits of changed under mask 14 hold what the caller knows about paddingValues. When
        // they are zero, the composer is asked directly: it adds 4 if the value differs from the
        // last composition and 2 if it is the same.
        if ((changed & 14) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips only when the composer allows it and the masked flags equal 18. With changed 16
        // and the same padding, dirty is 16|2 = 18, so the body is skipped. With new padding,
        // dirty is 20 and 20 & 91 = 16, so the body recomposes.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(927061656, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (StorageInfoKt.kt:47)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Padding is applied before fillMaxSize, so the column fills only the area left inside the
        // scaffold's padding.
        Modifier paddedModifier = PaddingKt.padding(modifierCompanion, paddingValues);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Modifier columnModifier = SizeKt.fillMaxSize(paddedModifier, 1.0f);
        // The startReplaceableGroup calls here are balanced by the endReplaceableGroup calls below,
        // and startReusableNode by endNode, closing in reverse order. Changing one side alone breaks the pairing.
        composer.startReplaceableGroup(-483455358);
        // The column measure policy stacks the children from the top and aligns them to the start
        // edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // These three composition values are read here and written onto the column's node further
        // down.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableContent = LayoutKt.materializerOf(columnModifier);
        // Stops with an error before any node is emitted if the composer's applier is not an
        // Applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a node is built from the node constructor. On recomposition the node
        // already at this position is reused instead.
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
        // Applies the materialized column modifier to the node before the children are emitted.
        skippableContent.invoke((SkippableUpdater<ComposeUiNode>) ComposeJava.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The list has weight 1 with fill, so it takes all the height the banner leaves. Its items
        // are read from the view model's current value each time this body runs.
        InfoListKt.InfoList(ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true),
                StorageInfoKt.viewModelOf(this.storageInfo).getItems().getValue(), null, composer, 64, 4);
        // The banner spans the full width below the list and is passed the string resource
        // banner_id_9.
        BannerKt.Banner(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), R.string.banner_id_9, composer, 6, 0);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
