package app.queue;

import app.rx.RxObservable;

public interface Source<T> {
    RxObservable<T> get();
}
