/*
 * Stand-in for the coroutine library's main dispatcher (kotlinx.coroutines), which is not part of
 * this Java build: the members that app.handler's dispatchers override.
 */
package coroutine;

import context.ExecutionContext;

/** Runs blocks on the main thread; getImmediate() runs them inline when already there. */
public abstract class MainDispatcher {

    public abstract MainDispatcher getImmediate();

    public abstract void dispatch(ExecutionContext context, Runnable block);

    /** Whether a block must be posted rather than run at once; posted unless a dispatcher says otherwise. */
    public boolean isDispatchNeeded(ExecutionContext context) {
        return true;
    }

    /** The name of the process's main dispatcher, or null: this stand-in installs none, so none is named. */
    public String toStringInternal() {
        return null;
    }
}
