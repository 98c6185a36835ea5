/*
 * Activity screen for display details. onCreate sets a Compose tree (theme, scaffold, top bar,
 * body), then reads the current display and its metrics into the view model. The view model is
 * created lazily from the activity's store, default factory and default extras, and the Compose
 * body reads its row state. Export runs from the top bar's callback through requestExport to an
 * ExportTask. The task gets the view model as its row source and calls back onExportFinished,
 * which opens ExportActivity with the file path.
 */
package com.talnolin.devinfo.display;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import theme.ThemeKt;

public final class DisplayInfoKt extends DisplayActivityBase implements ExportTask.ExportListener {

    /**
     * Created on the first getValue and kept in the activity's ViewModelStore, so later lookups
     * return the same instance across configuration changes.
     */
    private final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DisplayViewModelKt.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    /**
     * True from the start of an export until onExportFinished runs; it blocks a second task while
     * one is running.
     */
    private boolean exportRunning;

    /**
     * Static bridge so that ExportCallback can reach the private export method.
     */
    public static final void requestExport(DisplayInfoKt activity) {
        activity.exportInfo();
    }

    public static final DisplayViewModelKt viewModelOf(DisplayInfoKt activity) {
        return activity.getViewModel();
    }

    private final DisplayViewModelKt getViewModel() {
        return (DisplayViewModelKt) viewModel.getValue();
    }

    private void exportInfo() {
        if (!this.exportRunning) {
            this.exportRunning = true;
            // The view model, which implements ExportRows, is the task's single argument, and this
            // activity is its listener.
            new ExportTask(getApplicationContext(), "display_info", this).execute(new ViewModel[]{getViewModel()});
        }
    }

    @Override
    public void onExportFinished(String path) {
        // Cleared before the null check, so an export that finishes with no path still allows a
        // new one.
        this.exportRunning = false;
        // A null path means there is no result to show, so ExportActivity opens only when a
        // string arrives.
        if (path != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", path);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root content: the app theme wrapping the screen scaffold
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void render(Composer composer, int changed) {
                // Skips recomposition when the caller marks nothing as changed and the composer
                // may skip.
                if (((changed & 11) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(610518535, changed, -1,
                            "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous> (DisplayInfoKt.kt:46)");
                }
                OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                // With no dispatcher owner in the composition, the back callback gets null and
                // back does nothing.
                OnBackPressedDispatcher dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
                BackPressedCallback onBack = new BackPressedCallback(dispatcher);
                ThemeKt.AppTheme(false,
                        (Function2) ComposableLambdaKt.composableLambda(composer, 1554039232, true, new ScaffoldContent(onBack, DisplayInfoKt.this)),
                        composer, 48, 1);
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
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(610518535, true, new ScreenContent()));
        // API 30 and later take the activity's display directly; older versions use the window
        // manager's default display.
        Display display = Build.VERSION.SDK_INT >= 30 ? getDisplay() : getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(metrics);
        }
        // Without a display the view model is not refreshed and the list stays empty.
        if (display != null) {
            getViewModel().refresh(this, display, metrics);
        }
    }
}
