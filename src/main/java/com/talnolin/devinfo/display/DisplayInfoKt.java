package com.talnolin.devinfo.display;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import c9.e0_2;
import c9.p_2;

import com.talnolin.devinfo.export.ui.ExportActivity;

import export.ExportTask;

import h0.k_2;
import h0.m_2;

import p8.w_2;

import theme.ThemeKt;

/**
 * Activity that shows the display details and can export them. It receives the export result
 * through ExportTask.ExportListener.
 */
public final class DisplayInfoKt extends DisplayActivityBase implements ExportTask.ExportListener {

    /**
     * The view model is created on the first getValue(). It comes from this activity's store,
     * default factory and default creation extras, since no extras producer is passed.
     */
    private final p8.e_2 viewModel = new ViewModelLazy<>(e0_2.b(DisplayViewModelKt.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    private boolean exportRunning;

    /**
     * These static bridges let the callback classes in this package reach the private exportInfo
     * and getViewModel.
     */
    public static final void access$exportInfo(DisplayInfoKt activity) {
        activity.exportInfo();
    }

    public static final DisplayViewModelKt access$getViewModelOf(DisplayInfoKt activity) {
        return activity.getViewModel();
    }

    private final DisplayViewModelKt getViewModel() {
        return (DisplayViewModelKt) viewModel.getValue();
    }

    /**
     * exportRunning stops a second ExportTask from starting while one is still running. Only
     * onExportFinished clears it.
     */
    private void exportInfo() {
        if (!this.exportRunning) {
            this.exportRunning = true;
            new ExportTask(getApplicationContext(), "display_info", this).execute(new ViewModel[]{getViewModel()});
        }
    }

    @Override
    public void onExportFinished(String message) {
        this.exportRunning = false;
        // A null message means there is no result to show, so ExportActivity opens only when a
        // string arrives.
        if (message != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", message);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root content: the app theme wrapping the screen scaffold
        final class ScreenContent extends p_2 implements b9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void render(k_2 composer, int changed) {
                if (((changed & 11) == 2) && composer.u()) {
                    composer.C();
                    return;
                }
                if (m_2.O()) {
                    m_2.Z(610518535, changed, -1,
                            "com.talnolin.devinfo.display.DisplayInfoKt.onCreate.<anonymous> (DisplayInfoKt.kt:46)");
                }
                OnBackPressedDispatcherOwner owner = c.g_2.a_5.a(composer, c.g_2.c_4);
                OnBackPressedDispatcher dispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
                BackPressedCallback onBack = new BackPressedCallback(dispatcher);
                ThemeKt.AppTheme(false,
                        (b9.p_2) o0.c_2.b(composer, 1554039232, true, new ScaffoldContent(onBack, DisplayInfoKt.this)),
                        composer, 48, 1);
                if (m_2.O()) {
                    m_2.Y();
                }
            }

            @Override
            public Object v0(Object obj, Object obj2) {
                render((k_2) obj, ((Number) obj2).intValue());
                return w_2.a;
            }
        }
        c.e_2.b(this, null, o0.c_2.c(610518535, true, new ScreenContent()), 1, null);
        // getDisplay() is used from API 30 on. Older versions use the window manager's default
        // display.
        Display display = Build.VERSION.SDK_INT >= 30 ? getDisplay() : getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // With no display the metrics stay unfilled and no refresh happens, so the list keeps its
        // initial empty value.
        if (display != null) {
            display.getMetrics(metrics);
        }
        if (display != null) {
            getViewModel().refresh(this, display, metrics);
        }
    }
}
