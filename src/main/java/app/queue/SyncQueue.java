/*
 * Queue whose poll overrides the parent's to throw no checked exception.
 */
package app.queue;

public interface SyncQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
