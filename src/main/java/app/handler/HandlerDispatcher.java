/*
 * Runs coroutine blocks on an Android Handler by posting them to its message queue. Each instance
 * is paired with an immediate variant for the same handler, and that variant skips posting when
 * the caller is already on the handler's looper. Equality and hashing both use the handler's
 * identity, so a dispatcher and its immediate variant compare equal.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import app.storage.ThreadUtils;

import context.ExecutionContext;

import coroutine.MainDispatcher;

public final class HandlerDispatcher extends DispatcherBase {
    /**
     * Holds the immediate variant while the constructor runs; it points to this instance when the
     * instance is itself immediate.
     */
    private volatile HandlerDispatcher _immediate;
    public final Handler handler;
    public final HandlerDispatcher immediateDispatcher;
    public final String name;
    public final boolean immediate;

    @Override
    public MainDispatcher getImmediate() {
        return immediateDispatcher;
    }

    public HandlerDispatcher(Handler handler, String name, boolean immediate) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        // An immediate dispatcher is its own immediate variant; otherwise one is created for the same handler.
        this._immediate = immediate ? this : null;
        // The nested instance is built with immediate set to true, so it takes its own branch
        // above and the chain stops after one level.
        this.immediateDispatcher = _immediate != null ? _immediate : (_immediate = new HandlerDispatcher(handler, name, true));
    }

    @Override
    public boolean equals(Object other) {
        // Compares by handler reference rather than by name or immediacy, which matches the
        // identity-based hashCode below.
        return other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(handler);
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // Queues the block on the handler whatever the context; the context is ignored.
        handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded(ExecutionContext context) {
        // Non-immediate dispatchers always ask for dispatch; immediate ones ask only when
        // ThreadUtils.isEqual finds the current thread's looper differs from the handler's.
        return !immediate || !ThreadUtils.isEqual(Looper.myLooper(), handler.getLooper());
    }

    @Override
    public String toString() {
        // A non-null toStringInternal result wins; otherwise the name is used, or the handler's
        // own string when no name was given, with ".immediate" appended for the immediate variant.
        String result = toStringInternal();

        if (result != null) {
            return result;
        }
        result = name;
        if (result == null) {
            result = handler.toString();
        }
        return immediate ? ThreadUtils.concat(result, ".immediate") : result;
    }

}
