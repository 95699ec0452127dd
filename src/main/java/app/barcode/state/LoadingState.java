/*
 * A result carrying no value; toString returns a fixed label.
 */
package app.barcode.state;

/** The operation is running. */
public final class LoadingState<T> extends ResultState<T> {
    @Override
    public String toString() {
        return "LoadingState";
    }
}
