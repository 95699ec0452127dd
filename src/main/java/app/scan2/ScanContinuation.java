package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutActions.scan between resumptions.
 */
public final class ScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShortcutActions owner;

    public ScanContinuation(ShortcutActions shortcutActions, Continuation continuation) {
        super(continuation);
        this.owner = shortcutActions;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, keeping the low bits of label, then calls scan again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scan(null, this);
    }
}
