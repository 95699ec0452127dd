/*
 * The package-private constructor limits subclasses to this package, which holds the three states.
 */
package app.barcode.state;

/**
 * The state of a background operation as the emitters report it to LiveData observers: loading,
 * then success with a value or error with the exception and a fallback value.
 */
public abstract class ResultState<T> {
    ResultState() {
    }
}
