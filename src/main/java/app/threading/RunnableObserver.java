/*
 * Adapts a Runnable to an RxJava Observer. Each onNext runs the callback, a null callback is
 * skipped, and subscription, errors and completion are ignored.
 */
package app.threading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RunnableObserver implements Observer<String> {
    public final Runnable callback;

    public RunnableObserver(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
