/*
 * A finished result that holds its value in a final field; toString prints that value.
 */
package app.barcode.state;

/** The operation finished with value. */
public final class SuccessState<T> extends ResultState<T> {
    public final T value;

    public SuccessState(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SuccessState(value=" + value + ")";
    }
}
