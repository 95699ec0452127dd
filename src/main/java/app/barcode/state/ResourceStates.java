/*
 * Static factories that create a new state object on every call. The generic type is inferred at
 * the call site, so one method serves every value type.
 */
package app.barcode.state;

/** Factory of the ResultState values the Kotlin emitters send. */
public final class ResourceStates {
    private ResourceStates() {
    }

    public static <T> ResultState<T> loading() {
        return new LoadingState<>();
    }

    public static <T> ResultState<T> success(T value) {
        return new SuccessState<>(value);
    }

    public static <T> ResultState<T> error(Throwable error, T value) {
        return new ErrorState<>(error, value);
    }
}
