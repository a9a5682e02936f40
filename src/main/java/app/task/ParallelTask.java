package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background task run on a shared pool, with results delivered on the main thread: onPreExecute
 * on the caller's thread, doInBackground on the pool, then onPreSuccess and onSuccess, or
 * onCancelled once the task was cancelled. A TaskManager cancels its screen's tasks together.
 */
public abstract class ParallelTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final TaskManager taskManager;
    private volatile boolean cancelled;
    private Future<?> future;

    public ParallelTask(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    public abstract Result doInBackground(Params... params);

    public void onPreExecute() {
    }

    /**
     * Returns false to skip onSuccess.
     */
    public boolean onPreSuccess(Result result) {
        return true;
    }

    public void onSuccess(Result result) {
    }

    public void onCancelled(Result result) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @SafeVarargs
    public final ParallelTask<Params, Progress, Result> executeParallel(final Params... params) {
        if (taskManager != null) {
            taskManager.add(this);
        }
        onPreExecute();
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                Result value = null;
                try {
                    value = doInBackground(params);
                } catch (RuntimeException e) {
                    // A failed task still finishes, with a null result, as the tasks' own catches give.
                    e.printStackTrace();
                }
                final Result result = value;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(result);
                    }
                });
            }
        });
        return this;
    }

    private void finish(Result result) {
        if (taskManager != null) {
            taskManager.remove(this);
        }
        if (cancelled) {
            onCancelled(result);
        } else if (onPreSuccess(result)) {
            onSuccess(result);
        }
    }

    /**
     * A running task still finishes its background work and then gets onCancelled; a task that
     * has not started gets onCancelled(null) on the main thread.
     */
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (future != null && future.cancel(false)) {
            if (taskManager != null) {
                taskManager.remove(this);
            }
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onCancelled(null);
                }
            });
        }
    }

    /**
     * Keeps the tasks a screen started so they can be cancelled together when it closes.
     */
    public static class TaskManager {
        private final List<ParallelTask<?, ?, ?>> tasks = new ArrayList<>();

        synchronized void add(ParallelTask<?, ?, ?> task) {
            tasks.add(task);
        }

        synchronized void remove(ParallelTask<?, ?, ?> task) {
            tasks.remove(task);
        }

        public void cancelAll() {
            List<ParallelTask<?, ?, ?>> running;
            synchronized (this) {
                running = new ArrayList<>(tasks);
                tasks.clear();
            }
            for (ParallelTask<?, ?, ?> task : running) {
                task.cancel();
            }
        }

        public void cancel() {
            cancelAll();
        }
    }
}
