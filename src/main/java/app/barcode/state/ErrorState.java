/*
 * A failed result that keeps both the exception and a fallback value for observers; toString
 * prints both.
 */
package app.barcode.state;

/** The operation failed with error; value is the fallback the emitter gives in its place. */
public final class ErrorState<T> extends ResultState<T> {
    public final Throwable error;
    public final T value;

    public ErrorState(Throwable error, T value) {
        this.error = error;
        this.value = value;
    }

    @Override
    public String toString() {
        return "ErrorState(error=" + error + ", value=" + value + ")";
    }
}
