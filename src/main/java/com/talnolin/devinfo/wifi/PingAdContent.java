/*
 * Draws one AdCard inside the InfoList that ContentBody builds. It picks the card's width from the
 * window size class and wires the card's tap to OpenPingerAction with the stored context. The card
 * text is read from a string resource on each pass, and the whole card can be skipped under the
 * same check the other lambdas use.
 */
package com.talnolin.devinfo.wifi;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.talnolin.devicediag.free.R;

import components.AdCardKt;
import components.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Card that links to another app. The card's width follows windowSizeClass, which ScreenContent took from
 * the activity.
 */
final class PingAdContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final WindowSizeClass windowSizeClass;
    final Context context;

    PingAdContent(WindowSizeClass windowSizeClass, Context context) {
        super(2);
        this.windowSizeClass = windowSizeClass;
        this.context = context;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Example: changed = 2 with composer.getSkipping() true leaves the card as it was; changed
        // = 0 or 3 always draws it.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1488967014, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NetworkInfoKt.kt:75)");
            }
            // Full width applies when the window's width size class is WindowWidthSizeClass.Compact. Any
            // other value gets the fixed width of 390.
            Modifier baseModifier = Modifier.Companion;
            // Full width on compact screens, fixed width otherwise
            Modifier widthModifier = Intrinsics.areEqual(ComposeJava.widthSizeClass(this.windowSizeClass), ComposeJava.compactWidth()) ? SizeKt.fillMaxWidth(baseModifier, 1.0f) : ComposeJava.width(baseModifier, ComposeJava.dp(390));
            String text = StringResources_androidKt.stringResource(R.string.icmp_ping_ad, composer, 0);
            // Padding comes after the width, so the 8 dp sits inside the full or 390 dp width
            // rather than adding to it.
            Modifier modifier = ComposeJava.padding(widthModifier, ComposeJava.dp(8));
            // A new OpenPingerAction is made on every pass, so AdCard gets a different action
            // instance each time the card is drawn.
            AdCardKt.AdCard(text, modifier, new OpenPingerAction(this.context), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
