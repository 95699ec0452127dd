/*
 * One-shot decision shared by concurrent callers. The first caller whose compare-and-set moves the
 * field off UNDECIDED fixes the decision. Every call to perform, winner or not, runs complete with
 * that decided value and returns it. Subclasses supply prepare, which proposes a decision, and
 * complete.
 */
package lockfree;

import markers.Marker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusOperation extends Operation {

    private volatile Object _consensus = Symbols.UNDECIDED;

    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ConsensusOperation.class, Object.class, "_consensus");

    @Override // lockfree.Operation
    public final Object perform(Object obj) {
        Object consensus = updater.get(this);
        Marker undecided = Symbols.UNDECIDED;
        // Once the field is decided, prepare is skipped and the stored value is used.
        if (consensus == undecided) {
            Marker decision = prepare(obj);
            // Another thread may have decided while prepare ran. In that case this caller's
            // prepared result is dropped.
            consensus = updater.get(this);
            if (consensus == undecided) {
                do {
                    if (updater.compareAndSet(this, undecided, decision)) {
                        consensus = decision;
                        complete(obj, consensus);
                        return consensus;
                    }
                } while (updater.get(this) == undecided);
                consensus = updater.get(this);
            }
        }
        complete(obj, consensus);
        return consensus;
    }

    public abstract void complete(Object obj, Object obj2);

    public abstract Marker prepare(Object obj);
}
