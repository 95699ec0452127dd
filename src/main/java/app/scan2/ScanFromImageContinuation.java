package app.scan2;

import continuations.ContinuationBase;
import coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutActions.scanFromImage between resumptions.
 */
public final class ScanFromImageContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ShortcutActions owner;

    public ScanFromImageContinuation(ShortcutActions shortcutActions, Continuation continuation) {
        super(continuation);
        this.owner = shortcutActions;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, keeping the low bits of label, then calls scanFromImage again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanFromImage(null, this);
    }
}
