package androidx.compose.ui.focus;

import m1.a1_2;
import m1.b1_2;
import m1.d0_2;
import m1.p0_2;
import m1.t0_2;
import m1.x0_2;

/**
 * Focus target node whose state lives in x. It starts Inactive and changes only through j0 and S.
 */
public final class FocusTargetModifierNode extends s0.g_2.c_2 implements a1_2, l1.h_2 {
    private v0.m_2 x = v0.m_2.Inactive;

    public static final class FocusTargetModifierElement extends p0_2<FocusTargetModifierNode> {
        /**
         * The single shared element. Equality is identity and the hash is a constant, so every use
         * compares equal to every other.
         */
        public static final FocusTargetModifierElement p = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public FocusTargetModifierNode a() {
            return new FocusTargetModifierNode();
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public FocusTargetModifierNode c(FocusTargetModifierNode node) {
            c9.n_2.g(node, "node");
            return node;
        }

        @Override
        public int hashCode() {
            return 1739042953;
        }
    }

    @Override
    public void S() {
        v0.l_2 state = f0();
        // If this node holds focus, the owner gets m(true). Otherwise i0 notifies the listed
        // nodes, and ActiveParent is also reset to Inactive.
        if (state == v0.m_2.Active || state == v0.m_2.Captured) {
            m1.i_2.i(this).getFocusOwner().m(true);
        } else if (state == v0.m_2.ActiveParent) {
            i0();
            this.x = v0.m_2.Inactive;
        } else if (state == v0.m_2.Inactive) {
            i0();
        }
    }

    public final f_2 d0() {
        g_2 properties = new g_2();
        // Collects properties from nodes of kind 2048, walking the same node and then the o0()
        // layout nodes. Nodes before the next node of kind 1024 are included.
        int mask = x0_2.a(2048) | x0_2.a(1024);
        if (!o().P()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        s0.g_2.c_2 node = o().N();
        d0_2 layoutNode = m1.i_2.h(this);
        // walks the matching nodes, moving on to the next layout node when one is done
        while (layoutNode != null) {
            if ((layoutNode.l0().l().H() & mask) != 0) {
                while (node != null) {
                    if ((node.L() & mask) != 0) {
                        // A node of kind 1024 ends the walk, and properties gathered so far are
                        // returned.
                        if ((x0_2.a(1024) & node.L()) != 0) {
                            return properties;
                        }
                        // Every other matching node must be a v0.i_2, or this throws
                        // IllegalStateException.
                        if (!(node instanceof v0.i_2)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((v0.i_2) node).D(properties);
                    }
                    node = node.N();
                }
            }
            layoutNode = layoutNode.o0();
            t0_2 nodes;
            node = (layoutNode == null || (nodes = layoutNode.l0()) == null) ? null : nodes.o();
        }
        return properties;
    }

    public final k1.c_2 e0() {
        return a(k1.d_2.a());
    }

    public final v0.l_2 f0() {
        return this.x;
    }

    public final v0.m_2 g0() {
        return this.x;
    }

    public final void h0() {
        v0.l_2 state = f0();
        // Acts only in Active or Captured: if the gathered properties' f() is false, the owner
        // gets m(true).
        if (state == v0.m_2.Active || state == v0.m_2.Captured) {
            c9.d0_2<f_2> ref = new c9.d0_2<>();
            b1_2.a(this, new FocusTargetModifierNode$a(ref, this));
            Object value = ref.n;
            f_2 properties;
            if (value == null) {
                c9.n_2.t("focusProperties");
                properties = null;
            } else {
                properties = (f_2) value;
            }
            if (!properties.f()) {
                m1.i_2.i(this).getFocusOwner().m(true);
            }
        } else if (state != v0.m_2.ActiveParent) {
            v0.m_2 active = v0.m_2.Active;
        }
    }

    public final void i0() {
        // Same walk as d0 but for kind 4096. Nodes of kind 1024 are skipped here without ending
        // the walk.
        int mask = x0_2.a(4096) | x0_2.a(1024);
        if (!(o().P())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        s0.g_2.c_2 node = o().N();
        d0_2 layoutNode = m1.i_2.h(this);
        while (layoutNode != null) {
            if ((layoutNode.l0().l().H() & mask) != 0) {
                while (node != null) {
                    if ((node.L() & mask) != 0 && (x0_2.a(1024) & node.L()) == 0) {
                        // A matching node that is not a v0.i_2 variant here, but a v0.b_2, is
                        // required; anything else throws.
                        if (!(node instanceof v0.b_2)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        m1.i_2.i(this).getFocusOwner().j((v0.b_2) node);
                    }
                    node = node.N();
                }
            }
            layoutNode = layoutNode.o0();
            t0_2 nodes;
            node = (layoutNode == null || (nodes = layoutNode.l0()) == null) ? null : nodes.o();
        }
    }

    public final void j0(v0.m_2 state) {
        c9.n_2.g(state, "<set-?>");
        this.x = state;
    }

    @Override
    public void t() {
        // The state is read before h0 so that v0.c_2.b runs only when h0 actually changed it.
        v0.l_2 previous = f0();
        h0();
        if (!c9.n_2.b(previous, f0())) {
            v0.c_2.b(this);
        }
    }
}
