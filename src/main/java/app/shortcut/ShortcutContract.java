package app.shortcut;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reading and publishing the launcher shortcuts. The two publishing calls are suspend functions
 * (they take the caller's continuation).
 */
public interface ShortcutContract {
    /** The published shortcuts as ShortcutSpec, in rank order. */
    List getShortcuts();

    /** Replaces the published shortcuts by the given ShortcutSpec list; its order is the rank. */
    Object publishShortcuts(List shortcuts, Continuation continuation);

    /** Publishes the five default shortcuts when the published set is not complete. */
    Object initDefaultShortcuts(Continuation continuation);
}
