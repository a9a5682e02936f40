/*
 * Wraps a plain Runnable as a ParallelTask whose background step runs it once and yields no
 * result.
 */
package app.task;

public final class RunnableTask extends ParallelTask<Void, Void, Void> {
    public final Runnable task;

    public RunnableTask(TaskManager taskManager, Runnable task) {
        super(taskManager);
        this.task = task;
    }

    @Override
    public Void doInBackground(final Void... params) {
        task.run();
        return null;
    }

}
