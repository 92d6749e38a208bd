package app.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One worker thread, named name, that takes tasks of type T from the given queue in the queue's
 * order. Submitted tasks are wrapped in a WeakFutureTask, so an ordering queue still reaches the
 * runnable.
 */
public class QueuedExecutor<T> extends ThreadPoolExecutor {

    public QueuedExecutor(String name, TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(1, 1, 0, unit, queue, r -> new Thread(r, name));
    }

    @Override
    protected <V> RunnableFuture<V> newTaskFor(Runnable r, V v) {
        return new WeakFutureTask<>(r, v);
    }
}
