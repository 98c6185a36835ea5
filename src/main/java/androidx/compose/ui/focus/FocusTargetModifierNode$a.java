package androidx.compose.ui.focus;

import c9.d0_2;

import p8.w_2;

/**
 * Stores d0()'s result in ref.n so h0 can read it after b1_2.a returns.
 */
final class FocusTargetModifierNode$a extends c9.p_2 implements b9.a_2 {
    final d0_2<f_2> val$o;
    final FocusTargetModifierNode val$p;

    FocusTargetModifierNode$a(d0_2<f_2> ref, FocusTargetModifierNode node) {
        super(0);
        this.val$o = ref;
        this.val$p = node;
    }

    @Override
    public Object D() {
        a();
        return w_2.a;
    }

    public final void a() {
        this.val$o.n = this.val$p.d0();
    }
}
