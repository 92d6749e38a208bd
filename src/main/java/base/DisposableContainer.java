package base;

import io.reactivex.disposables.Disposable;

/**
 * A holder of disposables: add keeps one, remove lets one go without disposing it,
 * removeAndDispose lets it go and disposes it.
 */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}
