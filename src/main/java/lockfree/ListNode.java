/*
 * Node of a doubly linked list whose next and prev links are read and changed atomically through
 * field updaters. getNext reports a next value equal to CLOSED as null. remove skips over removed
 * neighbours in both directions and links the nearest live ones to each other. It retries until
 * neither end it linked was removed in the meantime.
 */
package lockfree;

import nullcheck.NullChecks;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {

    /**
     * Holds a ListNode, null, or CLOSED.
     */
    private volatile Object _next;

    private volatile Object _prev;

    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");

    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");

    public ListNode(ListNode listNode) {
        // The constructor sets only prev; next starts as null.
        this._prev = listNode;
    }

    public final void clearPrev() {
        // lazySet is an ordered write without a full fence. It drops this node's reference to its
        // predecessor.
        prevUpdater.lazySet(this, null);
    }

    public abstract boolean isRemoved();

    public final ListNode getNext() {
        Object obj = nextUpdater.get(this);
        Object closed = Symbols.CLOSED;
        if (obj == closed) {
            return null;
        }
        return (ListNode) obj;
    }

    // unlinks removed neighbours so that the nearest live nodes point at each other
    public final void remove() {
        // A node whose next is null or CLOSED has no successor and is left as it is.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = prevUpdater;
            ListNode prev;
            // Walks back through removed nodes until it reaches a live one or null.
            for (prev = (ListNode) atomicReferenceFieldUpdater.get(this); prev != null && prev.isRemoved(); prev = (ListNode) atomicReferenceFieldUpdater.get(prev)) {
            }
            ListNode next = getNext();
            NullChecks.checkNotNull(next);
            ListNode following;
            // Walks forward through removed nodes, stopping at the first live one or at a removed
            // node with no successor.
            for (; next.isRemoved(); next = following) {
                following = next.getNext();
                if (following == null) {
                    break;
                }
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(next);
                // A null prev on next stays null; otherwise it is replaced by the live predecessor
                // found above.
                ListNode newPrev = (ListNode) obj == null ? null : prev;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(next, obj, newPrev)) {
                        if (prev != null) {
                            // The predecessor's next is set only after next's prev link was
                            // swapped, so both directions end up joining the same pair.
                            nextUpdater.set(prev, next);
                        }
                        // If next was removed while it still has a successor, or prev was removed
                        // meanwhile, the new links may lead to a dead node, so the whole search
                        // starts over.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue outer;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == obj);
            }
        }
    }
}
