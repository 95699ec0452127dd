package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutActions.scanFromImage between resumptions.
 */
public final class ScanFromImageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShortcutActions owner;

    public ScanFromImageContinuation(ShortcutActions shortcutActions, Continuation continuation) {
        super(continuation);
        this.owner = shortcutActions;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, keeping the low bits of label, then calls scanFromImage again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanFromImage(null, this);
    }
}
