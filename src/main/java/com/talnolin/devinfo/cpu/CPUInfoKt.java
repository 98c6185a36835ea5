/*
 * Activity for the CPU info screen. A CPUViewModelKt obtained through ViewModelLazy is loaded with
 * CPU data in onCreate and on every onResume, and released in every onPause. onCreate installs
 * Compose content: ActivityContent wraps the back dispatcher in a BackPressHandler and renders
 * AppTheme around CPUContent, whose top bar can call triggerExport. An export runs an ExportTask
 * on the view model, and the exporting flag blocks a second start until onExportFinished clears it
 * and opens ExportActivity with the returned path.
 */
package com.talnolin.devinfo.cpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import com.talnolin.devinfo.export.ui.ExportActivity;

import export.ExportTask;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import theme.ThemeKt;

public final class CPUInfoKt extends CPUInfoActivityBase implements ExportTask.ExportListener {
    /**
     * Resolved on the first getViewModel call and kept by ViewModelLazy afterwards, so every
     * caller shares one view model.
     */
    private final Lazy viewModelDelegate;
    /**
     * Set by startExport and cleared only in onExportFinished. Until that callback arrives,
     * further startExport calls do nothing.
     */
    private boolean exporting;

    public CPUInfoKt() {
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CPUViewModelKt.class),
                new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
    }

    /**
     * Static bridge so ExportAction can call the private startExport.
     */
    public static final void triggerExport(CPUInfoKt activity) {
        activity.startExport();
    }

    /**
     * Static accessor that lets ScaffoldBody read the private view model.
     */
    public static final CPUViewModelKt viewModelOf(CPUInfoKt activity) {
        return activity.getViewModel();
    }

    private final void startExport() {
        // While an export is in progress, the call returns without starting anything.
        if (!this.exporting) {
            this.exporting = true;
            // The task receives the application context, the file name supplied by the view model,
            // and this activity as its listener. The view model itself is the single argument
            // passed to execute.
            new ExportTask(getApplicationContext(), getViewModel().getExportFileName(), this).execute(new ViewModel[]{getViewModel()});
        }
    }

    private final CPUViewModelKt getViewModel() {
        return (CPUViewModelKt) this.viewModelDelegate.getValue();
    }

    @Override // export.ExportTask.ExportListener
    public void onExportFinished(String path) {
        // Cleared before the path is checked, so a null path also allows a new export.
        this.exporting = false;
        if (path != null) {
            // Only a non-null path opens ExportActivity, carried in the "EXPORT_FILE" extra. A
            // null path just ends the export.
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", path);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ActivityContent extends Lambda implements Function2 {
            ActivityContent() {
                super(2);
            }

            /**
             * Same skip rule as the other root lambdas: for example, changed = 2 with a skipping
             * composer keeps the previous output.
             */
            public final void render(Composer composer, int changed) {
                if ((changed & 0xb) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    // This key must stay equal to the one passed to composableLambdaInstance below.
                    ComposerKt.traceEventStart(193108513, changed, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous> (CPUInfoKt.kt:36)");
                }
                // Stays null when the composition provides no dispatcher owner, and
                // BackPressHandler then ignores back.
                OnBackPressedDispatcher dispatcher = null;
                OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                if (owner != null) {
                    dispatcher = owner.getOnBackPressedDispatcher();
                }

                // A new handler is built on each recomposition. TopBarContent's remembered
                // BackAction is rebuilt whenever composer.changed reports this handler as changed.
                BackPressHandler onBack = new BackPressHandler(dispatcher);
                // Key 509125466 must match the trace key that CPUContent passes to
                // traceEventStart.
                ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, 509125466, true, new CPUContent(onBack, CPUInfoKt.this)), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Key 193108513 is shared with the traceEventStart call in render.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(193108513, true, new ActivityContent()));
        // Runs after the setContent call. With onResume, this means loadCpuInfo runs twice on first
        // start.
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        getViewModel().loadCpuInfo(applicationContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with loadCpuInfo in onResume, so the view model is released on every pause and
        // loaded again on the next resume.
        getViewModel().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the application context, not the activity, to the view model.
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        getViewModel().loadCpuInfo(applicationContext);
    }
}
