/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: only the members that the
 * analytics-agent parts in app.common touch, doing the small share of work they rely on.
 */
package com.flurry.sdk;


import app.common.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A named data provider: its steps run in order on a thread of its own and hand data to its listeners. */
public class w2_2<T> {

    public final String name;
    public final List<Callback<T>> listeners = new CopyOnWriteArrayList<>();
    public final ExecutorService steps;

    public w2_2(String name) {
        this.name = name;
        this.steps = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Adds a listener. */
    public void j(Callback<T> callback) {
        listeners.add(callback);
    }

    /** Runs a step on the provider's thread. */
    public void e(c1_2 step) {
        steps.execute(step);
    }

    /** Hands data to every listener. */
    public void notifyListeners(T data) {
        for (Callback<T> listener : listeners) {
            listener.accept(data);
        }
    }
}
