/*
 * Extends the simple queue with a fusion-mode request that returns an int.
 */
package app.queue;

public interface Fuseable<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
