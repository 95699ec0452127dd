package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutInstaller.loadAdditives between resumptions.
 */
public final class ShortcutSetupContinuation extends ContinuationImpl {
    public ShortcutInstaller installer;
    public int label;
    public final ShortcutInstaller owner;
    public Object result;
    public Object value;

    public ShortcutSetupContinuation(ShortcutInstaller shortcutInstaller, Continuation continuation) {
        super(continuation);
        this.owner = shortcutInstaller;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit, keeping the low bits of label, and calls loadAdditives again with only this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAdditives(null, null, null, null, null, this);
    }
}
