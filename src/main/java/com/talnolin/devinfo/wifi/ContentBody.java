/*
 * Builds the body that fills the Scaffold's content slot of the network info screen.
 * ScaffoldContent creates it with the activity, the window size class and the local context. On
 * each pass it pads a full-size modifier by the Scaffold's inner padding and reads the current
 * network info value from the activity's view model. It hands both to InfoList, together with a
 * PingAdContent slot that reuses the size class and context.
 */
package com.talnolin.devinfo.wifi;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import components.InfoListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContentBody extends Lambda<Unit> implements Function3<PaddingValues, Composer, Integer, Unit> {
    final NetworkInfoKt host;
    final WindowSizeClass windowSizeClass;
    final Context context;

    ContentBody(NetworkInfoKt host, WindowSizeClass windowSizeClass, Context context) {
        super(3);
        this.host = host;
        this.windowSizeClass = windowSizeClass;
        this.context = context;
    }

    @Override
    public Unit invoke(PaddingValues paddingValues, Composer composer, Integer changed) {
        content(paddingValues, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The view model's value is read on every pass, not captured in the constructor, so a rebuilt
     * body shows whatever networkInfoState holds at that moment.
     */
    public final void content(PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // Example: with changed = 0 the low bits become 2 or 4, never 18, so the body is always
        // built. Only a masked value of 18 with composer.getSkipping() true reaches composer.skipToGroupEnd().
        if ((((changed & 0xe) == 0 ? (composer.changed(paddingValues) ? 4 : 2) | changed : changed) & 0x5b) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1071802790, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:67)");
            }
            // Padding is applied before fillMaxSize, so the list fills the space left inside the
            // Scaffold's padding rather than the whole window.
            Modifier modifier = SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, paddingValues), 1.0f);
            // viewModelOf is needed because getViewModel is private to the host. The first read of
            // the lazy creates the view model; later reads return the same instance.
            InfoListKt.InfoList(modifier, NetworkInfoKt.viewModelOf(this.host).networkInfoState().getValue(), (Function2) ComposableLambdaKt.composableLambda(composer, 1488967014, true, new PingAdContent(this.windowSizeClass, this.context)), composer, 448, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
