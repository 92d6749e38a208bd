package app.common;

import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

/** A FutureTask with a weak reference to its runnable.

 Lets the priority comparator reach the wrapped runnable.
 */
public final class WeakFutureTask<V> extends FutureTask<V> {

  // Weak reference to the scheduled task.
  public final WeakReference<Runnable> runnableRef;

  public WeakFutureTask(Runnable r, V v) {
    super(r, v);
    // Only a weak reference is kept, so the comparator may find it cleared and fall back to
    // MAX_VALUE.
    this.runnableRef = new WeakReference<>(r);
  }
}
