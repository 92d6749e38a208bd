/*
 * Joins a fusion-capable queue and Disposable into one declared type.
 */
package app.queue;

import app.rx.disposables.Disposable;

public interface FusionQueue<T> extends Fuseable<T>, Disposable {
}
