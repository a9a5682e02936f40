/*
 * Schedules work in two ways. Main-thread work goes through one lazily created Handler bound to
 * the main Looper. Background work runs on RxJava's io scheduler, with an optional callback
 * delivered back on the main thread. post, postDelayed, execute, dispatch and getHandler only
 * forward to runOnMain, runDelayed, runAsync and getMainHandler.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskDispatcher {
    public static final Object handlerLock = new Object();
    public static Handler mainHandler;

    public static void runAsync(Runnable runnable) {
        runAsyncThen(runnable, null);
    }

    public static void runOnMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * The runnable executes on an io thread, and onNext is emitted only after it returns.
     * observeOn moves that emission to the main thread, where RunnableObserver runs the callback.
     * An exception from the runnable reaches onError, which ignores it, so the callback is
     * skipped.
     */
    public static void runAsyncThen(final Runnable runnable, final Runnable callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                if (runnable != null) {
                    runnable.run();
                }
                e.onNext("success");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RunnableObserver(callback));
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static Handler getMainHandler() {
        Handler localHandler;
        // The lock makes concurrent first calls create one shared Handler.
        synchronized (handlerLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            localHandler = mainHandler;
        }
        return localHandler;
    }

    public static void post(Runnable runnable) {
        runOnMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        runDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        runAsync(runnable);
    }

    public static void dispatch(Runnable runnable) {
        runAsync(runnable);
    }

    public static Handler getHandler() {
        return getMainHandler();
    }
}
