package app.state;

/**
 * A lookup is running.
 */
public final class AnalysisLoading extends AnalysisState {
}
