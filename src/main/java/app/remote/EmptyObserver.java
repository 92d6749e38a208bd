/*
 * Gives Observer subclasses no-op onSubscribe and onComplete, so they need only implement onNext
 * and onError.
 */
package app.remote;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

/**
 * 空的呼叫截取
 */
public abstract class EmptyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
