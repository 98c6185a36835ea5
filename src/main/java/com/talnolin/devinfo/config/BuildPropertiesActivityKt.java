package com.talnolin.devinfo.config;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.ViewModelLazy;

import c9.e0_2;
import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

import theme.ThemeKt;

/**
 * Screen that shows BuildPropertiesScreen inside AppTheme. Its view model is resolved lazily
 * through the three provider objects built in the constructor.
 */
public final class BuildPropertiesActivityKt extends BuildPropertiesActivityBase {
    private final p8.e_2 viewModelDelegate;

    public BuildPropertiesActivityKt() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy calls the store, factory and extras providers only on the first getValue.
        // Building it in the constructor is fine, but getViewModel must not run before onCreate.
        this.viewModelDelegate = new ViewModelLazy(e0_2.b(BuildPropViewModelKt.class),
                new ViewModelStoreProvider(this), viewModelFactoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Static accessor so BuildPropertiesContent, a separate class, can reach the private
     * getViewModel.
     */
    public static final BuildPropViewModelKt viewModelOf(BuildPropertiesActivityKt activity) {
        return activity.getViewModel();
    }

    private final BuildPropViewModelKt getViewModel() {
        return (BuildPropViewModelKt) this.viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ActivityContent extends p_2 implements b9.p_2 {
            ActivityContent() {
                super(2);
            }

            public final void render(k_2 composer, int i) {
                // Passes only when bit 1 is set and bits 0 and 3 are clear, e.g. i = 2 or 6 but
                // not 3 or 10.
                if ((i & 0xb) == 2) {
                    if (composer.u()) {
                        composer.C();
                        return;
                    }
                }
                if (m_2.O()) {
                    // This key must stay equal to the one passed to o0.c_2.c at the end of
                    // onCreate.
                    m_2.Z(-474460899, i, -1, "com.talnolin.devinfo.config.BuildPropertiesActivityKt.onCreate.<anonymous> (BuildPropertiesActivityKt.kt:18)");
                }
                OnBackPressedDispatcher dispatcher = null;
                // owner may be null. BackPressHandler then gets a null dispatcher and back presses
                // do nothing.
                OnBackPressedDispatcherOwner owner = c.g_2.a_5.a(composer, c.g_2.c_4);
                if (owner != null) {
                    OnBackPressedDispatcher ownerDispatcher = owner.getOnBackPressedDispatcher();
                    dispatcher = ownerDispatcher;
                }

                BackPressHandler onBack = new BackPressHandler(dispatcher);
                // -869191356 must match the key BuildPropertiesContent passes to m_2.Z.
                ThemeKt.AppTheme(false, (b9.p_2) o0.c_2.b(composer, -869191356, true, new BuildPropertiesContent(BuildPropertiesActivityKt.this, onBack)), composer, 48, 1);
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
        c.e_2.b(this, null, o0.c_2.c(-474460899, true, new ActivityContent()), 1, null);
    }
}
