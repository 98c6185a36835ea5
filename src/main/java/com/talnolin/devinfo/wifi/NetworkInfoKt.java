package com.talnolin.devinfo.wifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.i0_2;
import androidx.lifecycle.n0_2;

import c9.e0_2;

import com.talnolin.devinfo.export.ui.ExportActivity;

import export.ExportTask;

import p8.w_2;

import theme.ThemeKt;

/**
 * Activity for the network info screen. It is its own export listener, so export results come back
 * to onExportFinished.
 */
public final class NetworkInfoKt extends BaseNetworkActivity implements ExportTask.ExportListener {

    /**
     * Guards against a second export starting while one is running. It is set only in
     * fetchNetworkInfo and cleared only in onExportFinished.
     */
    private boolean isFetching;
    private final p8.e_2 viewModel;

    public NetworkInfoKt() {
        DefaultFactorySupplier factorySupplier = new DefaultFactorySupplier(this);

        // The extras supplier gets a null producer, so it always falls back to the activity's
        // default creation extras.
        viewModel = new n0_2<>(e0_2.b(NetworkViewModelKt.class),
                new ViewModelStoreSupplier(this),
                factorySupplier,
                new CreationExtrasSupplier(null, this));
    }

    @Override
    public void onExportFinished(String filePath) {
        // Cleared before the null check, so a finished export with no file still allows another
        // fetch.
        isFetching = false;

        // A null path opens nothing.
        if (filePath != null) {
            Intent intent = new Intent(getApplicationContext(), ExportActivity.class);
            intent.putExtra("EXPORT_FILE", filePath);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final class ScreenContent extends c9.p_2 implements b9.p_2<h0.k_2, Integer, w_2> {
            ScreenContent() {
                super(2);
            }

            @Override
            public w_2 v0(h0.k_2 composer, Integer changed) {
                content(composer, changed.intValue());
                return w_2.a;
            }

            public final void content(h0.k_2 composer, int changed) {
                // Example: changed = 2 gives 2 & 0xb = 2, so composer.C() runs only if
                // composer.u() is also true. changed = 3 gives 3 and always builds the content.
                if ((changed & 0xb) == 2 && composer.u()) {
                    composer.C();
                } else {
                    if (h0.m_2.O()) {
                        h0.m_2.Z(-203993104, changed, -1, "com.talnolin.devinfo.wifi.NetworkInfoKt.onCreate.<anonymous> (NetworkInfoKt.kt:50)");
                    }
                    androidx.activity.o_2 fromContext = c.g_2.a_5.a(composer, c.g_2.c_4);
                    // With no dispatcher, BackPressedCallback does nothing when invoked.
                    OnBackPressedDispatcher backPressedDispatcher = fromContext != null ? fromContext.b() : null;
                    BackPressedCallback backPressedCallback = new BackPressedCallback(backPressedDispatcher);
                    g0.c_2 viewModelStoreOwner = g0.a_2.a(NetworkInfoKt.this, composer, 8);
                    final Context context = composer.c(i0_2.g());
                    ThemeKt.AppTheme(false, (b9.p_2) o0.c_2.b(composer, -1424648489, true, new ScaffoldContent(backPressedCallback, NetworkInfoKt.this, viewModelStoreOwner, context)), composer, 48, 1);
                    if (h0.m_2.O()) {
                        h0.m_2.Y();
                    }
                }
            }
        }
        c.e_2.b(this, null, o0.c_2.c(-203993104, true, new ScreenContent()), 1, null);

        // Observation starts here and again in onResume. onPause stops it, so it only runs while
        // the screen is in the foreground.
        NetworkViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        c9.n_2.f(applicationContext, "applicationContext");
        viewModel.observeNetworkInfo(applicationContext);
    }

    @Override
    protected void onResume() {
        super.onResume();

        NetworkViewModelKt viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        c9.n_2.f(applicationContext, "applicationContext");
        viewModel.observeNetworkInfo(applicationContext);
    }

    @Override
    protected void onPause() {
        super.onPause();

        getViewModel().stopObserving();
    }

    private final void fetchNetworkInfo() {
        // Taps made while an export is running are ignored.
        if (!isFetching) {
            isFetching = true;
            ExportTask exportHelper = new ExportTask(getApplicationContext(), "network_info", this);
            exportHelper.execute(getViewModel());
        }
    }

    /**
     * Static accessors let the composable classes reach this activity's private members.
     */
    public static final NetworkViewModelKt viewModelOf(NetworkInfoKt host) {
        return host.getViewModel();
    }

    private final NetworkViewModelKt getViewModel() {
        return (NetworkViewModelKt) viewModel.getValue();
    }

    public static final void triggerFetch(NetworkInfoKt host) {
        host.fetchNetworkInfo();
    }
}
