/*
 * Activity that shows battery details through Compose and exports them on request. The view model
 * is resolved lazily through ViewModelLazy, using the store, factory and extras suppliers built in
 * the constructor. The content tree nests ContentHost, AppTheme, ScaffoldContent, and then
 * TitleBarContent and BatteryListContent, and each lambda reaches back to this activity for the
 * view model and export state. The exporting flag is shared with ExportTrigger through static
 * accessors: ExportTrigger sets it and onExportFinished clears it. The view model is registered in
 * onResume and unregistered in onPause, so the two calls stay paired.
 */
package com.talnolin.devinfo.battery;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import com.talnolin.devinfo.export.ui.ExportActivity;

import export.ExportTask;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import theme.ThemeKt;

public final class BatteryInfoKt extends BaseBatteryActivity implements ExportTask.ExportListener {
    /**
     * Resolved on the first getValue call. It gets the store from ViewModelStoreProvider and the
     * factory from ViewModelFactoryProvider. Extras come from CreationExtrasProvider, whose
     * producer is null, so the activity's default extras are always used.
     */
    private final Lazy viewModelDelegate;
    /**
     * True from the moment ExportTrigger starts a task until onExportFinished runs. While it is
     * true, further export taps are ignored.
     */
    private boolean exporting;

    public BatteryInfoKt() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(BatteryViewModelKt.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(null, this));
    }

    // accessors for the Compose lambda classes
    public static final BatteryViewModelKt viewModelOf(BatteryInfoKt activity) {
        return activity.getViewModel();
    }

    /**
     * Static access lets package classes such as ExportTrigger read the private flag without a
     * getter on the instance.
     */
    public static final boolean isExporting(BatteryInfoKt activity) {
        return activity.exporting;
    }

    public static final void setExporting(BatteryInfoKt activity, boolean value) {
        activity.exporting = value;
    }

    private final BatteryViewModelKt getViewModel() {
        return (BatteryViewModelKt) viewModelDelegate.getValue();
    }

    @Override
    public void onExportFinished(String filePath) {
        // The flag is cleared before the null check, so an export that reports a null path still
        // lets the next export start.
        exporting = false;
        if (filePath != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            // The produced file path is handed to ExportActivity under the key EXPORT_FILE. A null
            // path opens nothing.
            intent.putExtra("EXPORT_FILE", filePath);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Root composable for setContent. Its group key -1067937796 is the same key its
        // traceEventStart call uses.
        final class ContentHost extends Lambda implements Function2 {

            public ContentHost() {
                super(2);
            }

            public final void content(Composer composer, int changed) {
                // Changed bits of 2 mean no input changed; when composer.getSkipping() also allows it, this
                // group is skipped.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1067937796, changed, -1,
                            "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous> (BatteryInfoKt.kt:30)");
                }
                OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                // When no owner is provided, the dispatcher is null and the back action built from
                // it does nothing.
                OnBackPressedDispatcher dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
                ScaffoldContent scaffoldContent = new ScaffoldContent(new BackPressAction(dispatcher), BatteryInfoKt.this);
                ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, -124417099, true, scaffoldContent), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }

        // A null parent composition is passed, and the content lambda is created once with key
        // -1067937796.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1067937796, true, new ContentHost()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the register call in onResume, so registration against the
        // application context lasts only while the activity is resumed.
        getViewModel().unregister(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().register(getApplicationContext());
    }
}
