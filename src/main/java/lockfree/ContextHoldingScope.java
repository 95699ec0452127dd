/*
 * Scope that wraps a given task context, returning it from getCoroutineContext and printing it in
 * toString.
 */
package lockfree;

public final class ContextHoldingScope implements scopes.TaskScope {

    public final continuations.TaskContext coroutineContext;

    public ContextHoldingScope(continuations.TaskContext taskContext) {
        this.coroutineContext = taskContext;
    }

    @Override // scopes.TaskScope
    public final continuations.TaskContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
