package app.rx.disposables;

/**
 * dispose() releases the resource; isDisposed() reports whether that has happened.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
	void dispose();

	boolean isDisposed();
}
