/*
 * Hosts the build-properties screen. The activity gets a BuildPropViewModelKt through
 * ViewModelLazy, which is fed by store, factory and creation-extras providers that read this
 * activity. In onCreate it installs Compose content: ActivityContent looks up the back-press
 * dispatcher owner from the composition and wraps its dispatcher in a BackPressHandler. It then
 * renders AppTheme around BuildPropertiesContent, which reads the view model back through
 * viewModelOf.
 */
package com.talnolin.devinfo.config;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import theme.ThemeKt;

public final class BuildPropertiesActivityKt extends BuildPropertiesActivityBase {
    /**
     * Resolved on the first getViewModel call. ViewModelLazy keeps the result, so later reads
     * return the same instance.
     */
    private final kotlin.Lazy viewModelDelegate;

    public BuildPropertiesActivityKt() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy calls the three provider lambdas only when the value is first read, so
        // building them in the constructor does not yet touch the activity's store, factory or
        // extras.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BuildPropViewModelKt.class),
                new ViewModelStoreProvider(this), viewModelFactoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Static accessor that lets BuildPropertiesContent, a separate class, reach the private
     * getViewModel.
     */
    public static final BuildPropViewModelKt viewModelOf(BuildPropertiesActivityKt activity) {
        return activity.getViewModel();
    }

    /**
     * The cast holds because ViewModelLazy was built with BuildPropViewModelKt's class.
     */
    private final BuildPropViewModelKt getViewModel() {
        return (BuildPropViewModelKt) this.viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ActivityContent extends Lambda implements Function2 {
            ActivityContent() {
                super(2);
            }

            /**
             * Composes the activity root from the composer and the change bitmask that Compose
             * passes in.
             */
            public final void render(Composer composer, int changed) {
                // Passes only when bit 1 is set and bits 0 and 3 are clear, e.g. changed = 2 or 6 but
                // not 3 or 10.
                if ((changed & 0xb) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    // This key must stay equal to the one passed to composableLambdaInstance at the end of
                    // onCreate.
                    ComposerKt.traceEventStart(-474460899, changed, -1, "com.talnolin.devinfo.config.BuildPropertiesActivityKt.onCreate.<anonymous> (BuildPropertiesActivityKt.kt:18)");
                }
                // Stays null when the composition provides no dispatcher owner. BackPressHandler
                // then does nothing on back.
                OnBackPressedDispatcher dispatcher = null;
                OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, LocalOnBackPressedDispatcherOwner.$stable);
                if (owner != null) {
                    dispatcher = owner.getOnBackPressedDispatcher();
                }

                // A new handler is built each time this lambda recomposes. BuildPropertiesContent
                // rebuilds its remembered NavigateBackAction whenever composer.changed reports
                // this handler as changed.
                BackPressHandler onBack = new BackPressHandler(dispatcher);
                // -869191356 must match the key BuildPropertiesContent passes to traceEventStart.
                ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, -869191356, true, new BuildPropertiesContent(BuildPropertiesActivityKt.this, onBack)), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                // Unboxes the Integer bitmask that arrives through the generic Function2 interface
                // and always returns Unit.INSTANCE.
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Passing null as the parent composition means the content gets no parent
        // CompositionContext.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-474460899, true, new ActivityContent()));
    }
}
