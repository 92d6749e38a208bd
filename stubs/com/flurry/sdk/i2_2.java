/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** A named executor: tasks run in order on the given executor, or on a thread of its own. */
public class i2_2 {

    public final String name;
    public final Executor executor;

    /** A null executor gives the tasks one thread of their own, named name. */
    public i2_2(String name, Executor executor, boolean daemon) {
        this.name = name;
        this.executor = executor != null ? executor : Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(daemon);
            return thread;
        });
    }

    /** Runs r and returns its future. */
    public Future<Void> e(Runnable r) {
        FutureTask<Void> task = new FutureTask<>(r, null);
        executor.execute(task);
        return task;
    }

    /** Runs r without a future. */
    public void f(Runnable r) {
        executor.execute(r);
    }
}
