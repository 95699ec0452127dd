/*
 * A callback with a single method, so a lambda can serve as an action.
 */
package app.adapter;

/**
 * What a button of the actions grid or an entry of an action dialog does when it is tapped.
 */
public interface ItemAction {
    void run();
}
