package app.scan2;

import continuations.ContinuationBase;
import coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutInstaller.install between resumptions.
 */
public final class ShortcutSetupContinuation extends ContinuationBase {
    public ShortcutInstaller installer;
    public int label;
    public final ShortcutInstaller owner;
    public Object result;
    public Object value;

    public ShortcutSetupContinuation(ShortcutInstaller shortcutInstaller, Continuation continuation) {
        super(continuation);
        this.owner = shortcutInstaller;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit, keeping the low bits of label, and calls install again with only this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.install(null, null, null, null, null, this);
    }
}
