/*
 * Supplies an RxJava Observable on demand through a single get method.
 */
package app.queue;

import io.reactivex.Observable;

public interface Source<T> {
    Observable<T> get();
}
