/*
 * Base of the lookup states. The package-private constructor means only classes in app.state can
 * extend it.
 */
package app.state;

/**
 * State of a product lookup as the analysis screen observes it: loading, a result, or a failure.
 */
public abstract class AnalysisState {
    AnalysisState() {
    }
}
