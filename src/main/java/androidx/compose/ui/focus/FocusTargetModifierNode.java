package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.layout.BeyondBoundsLayoutKt;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.NodeKind;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Focus target node whose state lives in focusState. It starts Inactive and changes only through
 * setFocusStateImpl and onReset.
 */
public final class FocusTargetModifierNode extends Modifier.Node implements ObserverModifierNode, ModifierLocalModifierNode {
    private FocusStateImpl focusState = FocusStateImpl.Inactive;

    public static final class FocusTargetModifierElement extends ModifierNodeElement<FocusTargetModifierNode> {
        /**
         * The single shared element. Equality is identity and the hash is a constant, so every use
         * compares equal to every other.
         */
        public static final FocusTargetModifierElement INSTANCE = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public FocusTargetModifierNode create() {
            return new FocusTargetModifierNode();
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public FocusTargetModifierNode update(FocusTargetModifierNode node) {
            Intrinsics.checkNotNullParameter(node, "node");
            return node;
        }

        @Override
        public int hashCode() {
            return 1739042953;
        }
    }

    @Override
    public void onReset() {
        FocusState state = getFocusState();
        // If this node holds focus, the owner's focus is cleared. Otherwise
        // scheduleInvalidationForFocusEvents notifies the listed nodes, and ActiveParent is also
        // reset to Inactive.
        if (state == FocusStateImpl.Active || state == FocusStateImpl.Captured) {
            DelegatableNodeKt.requireOwner(this).getFocusOwner().clearFocus(true);
        } else if (state == FocusStateImpl.ActiveParent) {
            scheduleInvalidationForFocusEvents();
            this.focusState = FocusStateImpl.Inactive;
        } else if (state == FocusStateImpl.Inactive) {
            scheduleInvalidationForFocusEvents();
        }
    }

    public final FocusProperties fetchFocusProperties() {
        FocusPropertiesImpl properties = new FocusPropertiesImpl();
        // Collects properties from FocusProperties nodes, walking this node's ancestors and then the
        // parent layout nodes. Nodes before the next FocusTarget node are included.
        int mask = NodeKind.FocusProperties | NodeKind.FocusTarget;
        if (!getNode().isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        Modifier.Node node = getNode().getParent();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(this);
        // walks the matching nodes, moving on to the next layout node when one is done
        while (layoutNode != null) {
            if ((layoutNode.getNodes().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0) {
                        // A FocusTarget node ends the walk, and properties gathered so far are
                        // returned.
                        if ((NodeKind.FocusTarget & node.getKindSet()) != 0) {
                            return properties;
                        }
                        // Every other matching node must be a FocusPropertiesModifierNode, or this
                        // throws IllegalStateException.
                        if (!(node instanceof FocusPropertiesModifierNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((FocusPropertiesModifierNode) node).modifyFocusProperties(properties);
                    }
                    node = node.getParent();
                }
            }
            layoutNode = layoutNode.getParent();
            NodeChain nodes;
            node = (layoutNode == null || (nodes = layoutNode.getNodes()) == null) ? null : nodes.getTail();
        }
        return properties;
    }

    public final BeyondBoundsLayout getBeyondBoundsLayoutParent() {
        return getCurrent(BeyondBoundsLayoutKt.getModifierLocalBeyondBoundsLayout());
    }

    public final FocusState getFocusState() {
        return this.focusState;
    }

    public final FocusStateImpl getFocusStateImpl() {
        return this.focusState;
    }

    public final void invalidateFocus() {
        FocusState state = getFocusState();
        // Acts only in Active or Captured: if the gathered properties can't focus, the owner's
        // focus is cleared.
        if (state == FocusStateImpl.Active || state == FocusStateImpl.Captured) {
            Ref.ObjectRef<FocusProperties> ref = new Ref.ObjectRef<>();
            ObserverModifierNodeKt.observeReads(this, new FetchFocusPropertiesAction(ref, this));
            Object value = ref.element;
            FocusProperties properties;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
                properties = null;
            } else {
                properties = (FocusProperties) value;
            }
            if (!properties.getCanFocus()) {
                DelegatableNodeKt.requireOwner(this).getFocusOwner().clearFocus(true);
            }
        } else if (state != FocusStateImpl.ActiveParent) {
            FocusStateImpl active = FocusStateImpl.Active;
        }
    }

    public final void scheduleInvalidationForFocusEvents() {
        // Same walk as fetchFocusProperties but for FocusEvent nodes. FocusTarget nodes are
        // skipped here without ending the walk.
        int mask = NodeKind.FocusEvent | NodeKind.FocusTarget;
        if (!(getNode().isAttached())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        Modifier.Node node = getNode().getParent();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(this);
        while (layoutNode != null) {
            if ((layoutNode.getNodes().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0 && (NodeKind.FocusTarget & node.getKindSet()) == 0) {
                        // A matching node must be a FocusEventModifierNode here; anything else throws.
                        if (!(node instanceof FocusEventModifierNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        DelegatableNodeKt.requireOwner(this).getFocusOwner().scheduleInvalidation((FocusEventModifierNode) node);
                    }
                    node = node.getParent();
                }
            }
            layoutNode = layoutNode.getParent();
            NodeChain nodes;
            node = (layoutNode == null || (nodes = layoutNode.getNodes()) == null) ? null : nodes.getTail();
        }
    }

    public final void setFocusStateImpl(FocusStateImpl state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.focusState = state;
    }

    @Override
    public void onObservedReadsChanged() {
        // The state is read before invalidateFocus so that refreshFocusEventNodes runs only when
        // invalidateFocus actually changed it.
        FocusState previous = getFocusState();
        invalidateFocus();
        if (!Intrinsics.areEqual(previous, getFocusState())) {
            FocusEventModifierNodeKt.refreshFocusEventNodes(this);
        }
    }
}
