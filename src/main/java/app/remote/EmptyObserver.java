package app.remote;

import androidx.annotation.NonNull;

import app.rx.disposables.Disposable;

import rx.RxObserver;

/**
 * 空的呼叫截取
 */
public class EmptyObserver<T> implements RxObserver<T> {

    /**
     * Ignores subscription and completion. Use it when the stream's result is not needed.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
