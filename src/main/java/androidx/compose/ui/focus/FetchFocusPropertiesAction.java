/*
 * Runs as a zero-argument Kotlin function that asks a FocusTargetModifierNode for its focus
 * properties and writes them into a Ref.ObjectRef the caller owns. The caller creates the ref,
 * runs this action, then reads ref.element.
 */
package androidx.compose.ui.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores fetchFocusProperties()'s result in ref.element so invalidateFocus can read it after observeReads returns.
 */
final class FetchFocusPropertiesAction extends Lambda<Unit> implements Function0<Unit> {
    final Ref.ObjectRef<FocusProperties> ref;
    final FocusTargetModifierNode node;

    FetchFocusPropertiesAction(Ref.ObjectRef<FocusProperties> ref, FocusTargetModifierNode node) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.ref = ref;
        this.node = node;
    }

    @Override
    public Unit invoke() {
        fetchFocusProperties();
        return Unit.INSTANCE;
    }

    public final void fetchFocusProperties() {
        this.ref.element = this.node.fetchFocusProperties();
    }
}
