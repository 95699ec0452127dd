package app.scan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of ShortcutActions.createShortcut between resumptions.
 */
public final class CreateShortcutContinuation extends ContinuationImpl {
    public Object barcode;
    public Object extra;
    public int label;
    public final ShortcutActions owner;
    public Object result;
    public String name;
    public Object value;

    public CreateShortcutContinuation(ShortcutActions shortcutActions, Continuation continuation) {
        super(continuation);
        this.owner = shortcutActions;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit, keeping the low bits of label, then calls createShortcut again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createShortcut(null, this);
    }
}
