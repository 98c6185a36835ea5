package androidx.compose.ui.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores fetchFocusProperties()'s result in ref.element so invalidateFocus can read it after observeReads returns.
 */
final class FocusTargetModifierNode$a extends Lambda<Unit> implements Function0<Unit> {
    final Ref.ObjectRef<FocusProperties> val$o;
    final FocusTargetModifierNode val$p;

    FocusTargetModifierNode$a(Ref.ObjectRef<FocusProperties> ref, FocusTargetModifierNode node) {
        super(0);
        this.val$o = ref;
        this.val$p = node;
    }

    @Override
    public Unit invoke() {
        a();
        return Unit.INSTANCE;
    }

    public final void a() {
        this.val$o.element = this.val$p.fetchFocusProperties();
    }
}
