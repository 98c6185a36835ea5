/*
 * Activity that shows storage information in a Compose screen and can export that information.
 * onCreate sets the themed content, with back presses routed to the activity's dispatcher, and
 * then starts the view model's data load. The lambda classes in this package reach the private
 * view model and export logic through two static helpers. An export runs as an ExportTask that
 * reports back through onExportFinished. The exportInProgress flag is set when an export starts
 * and cleared when it finishes, so only one export runs at a time.
 */
package com.talnolin.devinfo.storage;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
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

import viewmodel.StorageViewModel;

public final class StorageInfoKt extends ComponentActivity implements ExportTask.ExportListener {

    /**
     * Built on the first getValue from the activity's view model store, default factory and
     * default extras. After that, every access returns the same StorageViewModel.
     */
    private final Lazy viewModel = new ViewModelLazy<StorageViewModel>(
            Reflection.getOrCreateKotlinClass(StorageViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    /**
     * True from the start of an export until onExportFinished runs. While it is true, further
     * export requests are ignored.
     */
    private boolean exportInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root composable: app theme around the screen, with back navigation sent to the activity's dispatcher
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            public final void content(Composer composer, int changed) {
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-142814194, changed, -1, "com.talnolin.devinfo.storage.StorageInfoKt.onCreate.<anonymous> (StorageInfoKt.kt:33)");
                }
                OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                // If no owner is found in the composition, the dispatcher is null and the back
                // callback does nothing.
                OnBackPressedDispatcher dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
                BackPressHandler onBack = new BackPressHandler(dispatcher);
                // Wraps the scaffold content in the app theme; the content receives the back
                // callback and this activity.
                ThemeKt.AppTheme(false,
                        (Function2) ComposableLambdaKt.composableLambda(composer, 800706503, true, new ScaffoldContent(onBack, StorageInfoKt.this)),
                        composer, 48, 1);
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
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-142814194, true, new ScreenContent()));
        // Loading starts after setContent and uses the application context. The first access here
        // also creates the view model.
        getViewModel().loadData(getApplicationContext());
    }

    /**
     * Package-level entry points that let ExportAction and ScaffoldBody reach this activity's
     * private export and view model members.
     */
    public static final void requestExport(StorageInfoKt activity) {
        activity.startExport();
    }

    public static final StorageViewModel viewModelOf(StorageInfoKt activity) {
        return activity.getViewModel();
    }

    private final StorageViewModel getViewModel() {
        return (StorageViewModel) this.viewModel.getValue();
    }

    private final void startExport() {
        if (this.exportInProgress) {
            return;
        }
        this.exportInProgress = true;
        // Exports the view model under the name storage_info, with this activity as the listener
        // for the result.
        new ExportTask(getApplicationContext(), "storage_info", this).execute(new ViewModel[]{getViewModel()});
    }

    @Override
    public void onExportFinished(String path) {
        this.exportInProgress = false;
        // The flag is already cleared at this point. A null path opens nothing; otherwise the
        // export screen opens with the file path in the EXPORT_FILE extra.
        if (path != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", path);
            startActivity(intent);
        }
    }
}
