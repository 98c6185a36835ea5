package com.talnolin.devinfo.config;

import b9.a_2;

import c9.p_2;

import h0.k_2;
import h0.m_2;

import p8.w_2;

/**
 * Body of AppTheme for this screen. It hands the activity's view model and a back callback to
 * BuildPropertiesScreen.
 */
final class BuildPropertiesContent extends p_2 implements b9.p_2 {
    final BuildPropertiesActivityKt activity;
    final a_2<w_2> onBack;

    BuildPropertiesContent(BuildPropertiesActivityKt activity, a_2<w_2> onBack) {
        super(2);
        this.activity = activity;
        this.onBack = onBack;
    }

    public final void renderContent(k_2 composer, int i) {
        if ((i & 0xb) == 2) {
            if (composer.u()) {
                composer.C();
                return;
            }
        }
        if (m_2.O()) {
            m_2.Z(-869191356, i, -1, "com.talnolin.devinfo.config.BuildPropertiesActivityKt.onCreate.<anonymous>.<anonymous> (BuildPropertiesActivityKt.kt:22)");
        }
        BuildPropViewModelKt viewModel = BuildPropertiesActivityKt.viewModelOf(this.activity);
        a_2<w_2> onBackAction = this.onBack;
        // The calls to f and M must stay paired, with the remembered slot handled between them.
        composer.f(1157296644);
        boolean changed = composer.P(onBackAction);
        Object remembered = composer.g();
        // A new NavigateBackAction is stored only when P reports true for onBackAction or the slot
        // still holds k_2.a.a(). Otherwise the stored instance is reused, so its identity stays
        // stable.
        if (changed || remembered == k_2.a.a()) {
            remembered = new NavigateBackAction(onBackAction);
            composer.I(remembered);
        }
        composer.M();
        BuildPropertiesScreenKt.BuildPropertiesScreen(viewModel, (a_2) remembered, composer, 8, 0);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override // b9.p_2
    public Object v0(Object obj, Object obj2) {
        renderContent((k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }
}
