package com.talnolin.devinfo.cpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.l0_2;

import c9.e0_2;
import c9.n_2;
import c9.p_2;

import com.talnolin.devinfo.export.ui.ExportActivity;

import export.ExportTask;

import h0.k_2;
import h0.m_2;

import p8.w_2;

import theme.ThemeKt;

/**
 * CPU info screen. It loads CPU data through CPUViewModelKt and can export it, then opens
 * ExportActivity with the resulting file path.
 */
public final class CPUInfoKt extends CPUInfoActivityBase implements ExportTask.ExportListener {
    private final p8.e_2 viewModelDelegate;
    /**
     * Lets only one ExportTask run at a time. It is cleared only in onExportFinished.
     */
    private boolean exporting;

    public CPUInfoKt() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(e0_2.b(CPUViewModelKt.class),
                new ViewModelStoreProvider(this), viewModelFactoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Static bridge so NavigateUpAction can call the private startExport.
     */
    public static final void triggerExport(CPUInfoKt activity) {
        activity.startExport();
    }

    public static final CPUViewModelKt viewModelOf(CPUInfoKt activity) {
        return activity.getViewModel();
    }

    private final void startExport() {
        // A call made while exporting is true is dropped, not queued.
        if (!this.exporting) {
            this.exporting = true;
            new ExportTask(getApplicationContext(), getViewModel().getExportData(), this).execute(new l0_2[]{getViewModel()});
        }
    }

    private final CPUViewModelKt getViewModel() {
        return (CPUViewModelKt) this.viewModelDelegate.getValue();
    }

    @Override // export.ExportTask.ExportListener
    public void onExportFinished(String path) {
        // Reset before the null check, so a null path still re-enables export. Only a non-null
        // path opens ExportActivity.
        this.exporting = false;
        if (path != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", path);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ActivityContent extends p_2 implements b9.p_2 {
            ActivityContent() {
                super(2);
            }

            public final void render(k_2 composer, int i) {
                if ((i & 0xb) == 2) {
                    if (composer.u()) {
                        composer.C();
                        return;
                    }
                }
                if (m_2.O()) {
                    // This key must stay equal to the one passed to o0.c_2.c below.
                    m_2.Z(193108513, i, -1, "com.talnolin.devinfo.cpu.CPUInfoKt.onCreate.<anonymous> (CPUInfoKt.kt:36)");
                }
                OnBackPressedDispatcher dispatcher = null;
                OnBackPressedDispatcherOwner owner = c.g_2.a_5.a(composer, c.g_2.c_4);
                if (owner != null) {
                    OnBackPressedDispatcher ownerDispatcher = owner.getOnBackPressedDispatcher();
                    dispatcher = ownerDispatcher;
                }

                BackPressHandler onBack = new BackPressHandler(dispatcher);
                ThemeKt.AppTheme(false, (b9.p_2) o0.c_2.b(composer, 509125466, true, new CPUContent(onBack, CPUInfoKt.this)), composer, 48, 1);
                if (m_2.O()) {
                    m_2.Y();
                }
            }

            @Override
            public Object v0(Object o, Object o1) {
                render((k_2) o, ((Number) o1).intValue());
                return w_2.a;
            }
        }
        c.e_2.b(this, null, o0.c_2.c(193108513, true, new ActivityContent()), 1, null);
        // Runs after the c.e_2.b call. With onResume, this means loadCpuInfo runs twice on first
        // start.
        CPUViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        n_2.f(applicationContext, "applicationContext");
        viewModel.loadCpuInfo(applicationContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balanced by loadCpuInfo in onResume, so the data is reloaded each time the screen
        // resumes.
        getViewModel().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CPUViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        n_2.f(applicationContext, "applicationContext");
        viewModel.loadCpuInfo(applicationContext);
    }
}
