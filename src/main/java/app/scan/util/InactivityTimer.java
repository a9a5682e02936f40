/*
 * Finishes the given activity after a fixed delay measured from construction, using a private
 * single-thread scheduler. The countdown starts in the constructor and nothing restarts it; cancel
 * drops the pending finish, and shutdown also stops the scheduler thread, after which the object
 * cannot schedule again.
 */
package app.scan.util;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner after five minutes without a result, so the camera is not left on.
 */
public final class InactivityTimer {

    /**
     * 300 seconds, passed to the scheduler with TimeUnit.SECONDS.
     */
    private static final long INACTIVITY_SECONDS = 5 * 60;

    private final Activity activity;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // A daemon thread keeps a forgotten timer from holding the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    private ScheduledFuture<?> finishTask;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        finishTask = timer.schedule(new Runnable() {
            @Override
            public void run() {
                // finish() runs on the timer thread, not on the main thread.
                InactivityTimer.this.activity.finish();
            }
        }, INACTIVITY_SECONDS, TimeUnit.SECONDS);
    }

    public void cancel() {
        if (finishTask != null) {
            // true interrupts the task if it has already started; clearing the field makes
            // repeated cancel calls, including the one inside shutdown, do nothing.
            finishTask.cancel(true);
            finishTask = null;
        }
    }

    public void shutdown() {
        cancel();
        timer.shutdownNow();
    }
}
