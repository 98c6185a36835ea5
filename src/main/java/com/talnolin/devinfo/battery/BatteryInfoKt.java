package com.talnolin.devinfo.battery;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.o_2;
import androidx.lifecycle.ViewModelLazy;

import c9.e0_2;
import c9.p_2;

import com.talnolin.devinfo.export.ui.ExportActivity;

import exporter.ExportTask;

import h0.k_2;
import h0.m_2;

import p8.w_2;

import theme.ThemeKt;

/**
 * Battery info screen. The view model is registered on resume and unregistered on pause, and
 * exporting guards against overlapping exports.
 */
public final class BatteryInfoKt extends BaseBatteryActivity implements ExportTask.Callback {
    private final p8.e_2 viewModel$delegate;
    /**
     * True from the start of an ExportTrigger export until onExportFinished; a second export is
     * refused meanwhile.
     */
    private boolean exporting;

    public BatteryInfoKt() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The view model is created on the first getViewModel call, using this activity's store
        // and default factory. Extras are the defaults because the producer is null.
        viewModel$delegate = new ViewModelLazy<>(
                e0_2.b(BatteryViewModelKt.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(null, this));
    }

    // accessors for the Compose lambda classes
    public static final BatteryViewModelKt viewModelOf(BatteryInfoKt activity) {
        return activity.getViewModel();
    }

    public static final boolean isExporting(BatteryInfoKt activity) {
        return activity.exporting;
    }

    public static final void setExporting(BatteryInfoKt activity, boolean value) {
        activity.exporting = value;
    }

    private final BatteryViewModelKt getViewModel() {
        return (BatteryViewModelKt) viewModel$delegate.getValue();
    }

    @Override
    public void onExportFinished(String str) {
        exporting = false;
        // A null result opens no screen, but the flag is still cleared so a new export can start.
        if (str != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", str);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final class ContentHost extends p_2 implements b9.p_2 {

            public ContentHost() {
                super(2);
            }

            public final void content(k_2 composer, int changed) {
                // Changed bits of 2 mean no input changed; when composer.u() also allows it, this
                // group is skipped.
                if ((changed & 11) == 2 && composer.u()) {
                    composer.C();
                    return;
                }
                if (m_2.O()) {
                    m_2.Z(-1067937796, changed, -1,
                            "com.talnolin.devinfo.battery.BatteryInfoKt.onCreate.<anonymous> (BatteryInfoKt.kt:30)");
                }
                o_2 owner = c.g_2.a_5.a(composer, c.g_2.c_4);
                // Without an owner the dispatcher is null, and BackPressAction then does nothing.
                OnBackPressedDispatcher dispatcher = owner != null ? owner.b() : null;
                ScaffoldContent scaffoldContent = new ScaffoldContent(new BackPressAction(dispatcher), BatteryInfoKt.this);
                ThemeKt.AppTheme(false, (b9.p_2) o0.c_2.b(composer, -124417099, true, scaffoldContent), composer, 48, 1);
                if (m_2.O()) {
                    m_2.Y();
                }
            }

            @Override
            public Object v0(Object obj, Object obj2) {
                content((k_2) obj, ((Number) obj2).intValue());
                return w_2.a;
            }
        }

        // The key -1067937796 matches the trace key in ContentHost.
        c.e_2.b(this, null, o0.c_2.c(-1067937796, true, new ContentHost()), 1, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with register in onResume, so updates are received only between resume and pause.
        getViewModel().unregister(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().register(getApplicationContext());
    }
}
