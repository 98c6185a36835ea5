package com.talnolin.devinfo.cpu;

import androidx.activity.ComponentActivity;

import c9.n_2;
import c9.p_2;

import k3.a_2;

/**
 * Gives extrasProvider's result when that provider exists and returns non-null. Otherwise it gives
 * the activity's default extras.
 */
public final class CreationExtrasProvider extends p_2 implements b9.a_2 {
    final b9.a_2 extrasProvider;
    final ComponentActivity activity;

    public CreationExtrasProvider(b9.a_2 extrasProvider, ComponentActivity activity) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = activity;
    }

    @Override // b9.a_2
    public final a_2 D() {
        a_2 extras;
        // CPUInfoKt passes null here, so its view model always gets the activity defaults.
        b9.a_2 provider = this.extrasProvider;
        if (provider != null) {
            extras = (a_2) provider.D();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        n_2.f(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
