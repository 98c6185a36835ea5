/*
 * Runs the network info screen as an activity. It sets a Compose tree of nested lambdas that draw
 * a top bar and an info list, and it keeps a lazily created NetworkViewModelKt. Observation starts
 * in onCreate and again on each onResume, and stops in onPause. The top bar's export action
 * reaches the private exportNetworkInfo through startExport, which runs an ExportTask over the
 * view model. That task reports to onExportFinished, which clears the flag and, given a path,
 * opens ExportActivity.
 */
package com.talnolin.devinfo.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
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

public final class NetworkInfoKt extends BaseNetworkActivity implements ExportTask.ExportListener {

    /**
     * Guards against a second export starting while one is running. It is set only in
     * exportNetworkInfo and cleared only in onExportFinished.
     */
    private boolean exporting;
    /**
     * Typed as a plain Lazy, so getViewModel must cast its value. The view model is made on the
     * first getValue call and kept in this activity's ViewModelStore.
     */
    private final Lazy viewModel;

    public NetworkInfoKt() {
        // The suppliers only hold the activity here; they are called when the lazy is first read,
        // not in the constructor.
        DefaultFactorySupplier factorySupplier = new DefaultFactorySupplier(this);

        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NetworkViewModelKt.class),
                new ViewModelStoreSupplier(this),
                factorySupplier,
                new CreationExtrasSupplier(null, this));
    }

    @Override
    public void onExportFinished(String filePath) {
        // Cleared before the null check, so a finished export with no file still allows another
        // export.
        exporting = false;

        if (filePath != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", filePath);
            // The intent is built with the application context but started from this activity, so
            // no new-task flag is needed.
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final class ScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
            ScreenContent() {
                super(2);
            }

            @Override
            public Unit invoke(Composer composer, Integer changed) {
                content(composer, changed.intValue());
                return Unit.INSTANCE;
            }

            public final void content(Composer composer, int changed) {
                // Example: changed = 2 gives 2 & 0xb = 2, so composer.skipToGroupEnd() runs only if
                // composer.getSkipping() is also true. changed = 3 gives 3 and always builds the content.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-203993104, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous> (NetworkInfoKt.kt:50)");
                    }
                    OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                    // With no owner in the composition the dispatcher is null, and the top bar's
                    // back button then does nothing.
                    OnBackPressedDispatcher backPressedDispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
                    BackPressedCallback backPressedCallback = new BackPressedCallback(backPressedDispatcher);
                    WindowSizeClass windowSizeClass = AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(NetworkInfoKt.this, composer, 8);
                    final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, -1424648489, true, new ScaffoldContent(backPressedCallback, NetworkInfoKt.this, windowSizeClass, context)), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // The key -203993104 matches the one ScreenContent passes to ComposerKt.traceEventStart.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-203993104, true, new ScreenContent()));

        NetworkViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // On a fresh start onResume makes this same call right after onCreate, so
        // observeNetworkInfo runs twice before the first onPause.
        viewModel.observeNetworkInfo(applicationContext);
    }

    @Override
    protected void onResume() {
        super.onResume();

        NetworkViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        viewModel.observeNetworkInfo(applicationContext);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the call in onResume: each pause stops observation and the next resume starts
        // it again.
        getViewModel().stopObserving();
    }

    private final void exportNetworkInfo() {
        if (!exporting) {
            exporting = true;
            // The task gets the application context, the name network_info and this activity as
            // its listener, and runs over the view model passed to execute.
            new ExportTask(getApplicationContext(), "network_info", this).execute(getViewModel());
        }
    }

    /**
     * Static accessor that lets ContentBody reach the private view model.
     */
    public static final NetworkViewModelKt viewModelOf(NetworkInfoKt host) {
        return host.getViewModel();
    }

    private final NetworkViewModelKt getViewModel() {
        return (NetworkViewModelKt) viewModel.getValue();
    }

    /**
     * Called from ExportAction. It goes through exportNetworkInfo, so the exporting check still
     * applies.
     */
    public static final void startExport(NetworkInfoKt host) {
        host.exportNetworkInfo();
    }
}
