/*
 * Collects disposables so they can be released together: add stores each in a lazily created hash
 * set, remove finds one by probing that set, and dispose marks the container finished, detaches
 * the set under the lock and disposes its entries outside it.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.DisposableContainer;
import collections.DisposableSet;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class CompositeDisposable implements Disposable, DisposableContainer {
	/**
	 * Created on first add and cleared on dispose; read and written only while holding this
	 * object's monitor.
	 */
	public DisposableSet<Disposable> disposables;

	/**
	 * Volatile so the unlocked fast-path reads see it; it only ever changes from false to true.
	 */
	public volatile boolean disposed;

	@Override
	public boolean add(Disposable d) {
		Objects.requireNonNull(d, "disposable is null");

		if (!disposed) {
			synchronized (this) {
				// Re-checked under the lock because a dispose may have won the race after the
				// unlocked check.
				if (!disposed) {
					DisposableSet<Disposable> c = disposables;
					if (c == null) {
						c = new DisposableSet<>();
						disposables = c;
					}
					c.add(d);
					return true;
				}
			}
		}

		// Reached only after disposal, so the item is released immediately rather than kept.
		d.dispose();
		return false;
	}

	@Override
	public boolean remove(Disposable disposable) {
		Objects.requireNonNull(disposable, "disposables is null");
		if (!disposed) {
			synchronized (this) {
				if (disposed) {
					return false;
				}

				DisposableSet<Disposable> set = disposables;
				if (set == null) {
					return false;
				}

				Object[] v = set.values;
				int mask = set.mask;

				// Example: with mask 15, a spread hash of 37 starts the search at slot 5.
				int hash = DisposableSet.hash(disposable.hashCode()) & mask;
				Object lv = v[hash];

				boolean removed = false;

				if (lv != null) {
					if (lv.equals(disposable)) {
						removed = true;
						set.removeAt(hash, v, mask);
					} else {
						// linear probing until the entry or an empty slot is found
						for (;;) {
							// Masking wraps the probe from the last slot back to slot 0.
							hash = (hash + 1) & mask;
							lv = v[hash];

							if (lv == null) {
								break;
							}
							if (lv.equals(disposable)) {
								removed = true;
								set.removeAt(hash, v, mask);
								break;
							}
						}
					}
				}

				if (removed) {
					return true;
				}
			}
		}
		return false;
	}

	public int size() {
		if (disposed) {
			return 0;
		}
		synchronized (this) {
			if (disposed) {
				return 0;
			}
			DisposableSet<Disposable> set = disposables;
			return set != null ? set.size : 0;
		}
	}

	@Override
	public void dispose() {
		if (!disposed) {
			DisposableSet<Disposable> set;
			synchronized (this) {
				if (disposed) {
					return;
				}

				disposed = true;

				set = disposables;
				disposables = null;
			}

			// Runs outside the lock, so the entries' dispose code never executes while this
			// monitor is held.
			dispose(set);
		}
	}

	@Override
	public boolean removeAndDispose(Disposable d) {
		if (remove(d)) {
			d.dispose();
			return true;
		}
		return false;
	}

	private void dispose(DisposableSet<Disposable> set) {
		if (set == null) {
			return;
		}

		List<Throwable> errors = null;

		// Empty slots in the raw table are null and fail the instanceof test.
		for (Object object : set.values) {
			if (object instanceof Disposable) {
				try {
					((Disposable)object).dispose();
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					if (errors == null) {
						errors = new ArrayList<>();
					}
					errors.add(ex);
				}
			}
		}

		if (errors != null) {
			// One error is rethrown alone; two or more are bundled into a CompositeException.
			if (errors.size() == 1) {
				throw ExceptionHelper.wrapOrThrow(errors.get(0));
			}
			throw new CompositeException(errors);
		}
	}
	
	@Override
	public boolean isDisposed() {
		return disposed;
	}
}
