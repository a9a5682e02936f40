/*
 * Runs an action on a Handler after a delay that doubles when schedule() is called in quick
 * succession. A pending RetryTask fires on the Timer thread, posts to the Handler, clears task
 * there and runs the action unless cancelled. By default, instances share one static Timer.
 */
package app.support.nav.task;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class BackoffTimer {

    public static Timer sharedTimer = new Timer();
    public final int minDelay;
    public final int maxDelay;
    public final Runnable action;
    public final SystemClock clock;
    public final Timer timer;
    public final Handler handler;
    public final String tag;
    public int delay;
    public long lastAttemptTime;
    public RetryTask task;

    public BackoffTimer(String tag, Runnable action, Handler handler, int minDelay, int maxDelay) {
        this(tag, action, handler, minDelay, maxDelay, SystemClock.DEFAULT, sharedTimer);
    }

    /**
     * Rejects a max below the min; with equal values the delay never changes.
     */
    public BackoffTimer(String tag, Runnable action, Handler handler, int minDelay, int maxDelay, SystemClock clock, Timer timer) {
        if (maxDelay < minDelay)
            throw new IllegalArgumentException();
        this.tag = tag;
        this.action = action;
        this.clock = clock;
        this.timer = timer;
        this.handler = handler;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.delay = this.minDelay;
    }

    // Doubles the delay (capped at maxDelay) for attempts within 500 ms of the last one, otherwise resets it.
    public void backoff() {
        long now = this.clock.now();
        // Example with min 100, max 1000 and calls 200 ms apart: the delays are 100, 200, 400,
        // 800, then 1600 capped to 1000. The first call resets to min because lastAttemptTime
        // starts at 0.
        if (now - this.lastAttemptTime <= 500) {
            this.delay = 2 * this.delay;
            if (this.delay >= this.maxDelay) {
                this.delay = this.maxDelay;
            }
        } else {
            this.delay = this.minDelay;
        }
        this.lastAttemptTime = now;
    }

    public void schedule() {
        backoff();
        // backoff() runs even when a task is pending, so calls made while waiting raise the delay
        // of the next task but do not move the current one.
        if (!isScheduled()) {
            task = new RetryTask();
            timer.schedule(task, delay);
        }
    }

    public final boolean isScheduled() {
        return task != null;
    }

    private class RetryTask extends TimerTask {

        public boolean cancelled;

        @Override
        public boolean cancel() {
            cancelled = true;
            return super.cancel();
        }

        @Override
        public void run() {
            handler.post(new RetryRunnable());
        }

        private class RetryRunnable implements Runnable {
            @Override
            public void run() {
                task = null;
                if (!cancelled)
                    action.run();
            }
        }
    }
}
