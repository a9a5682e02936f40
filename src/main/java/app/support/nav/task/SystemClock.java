/*
 * Gives wall-clock milliseconds through an overridable now(), which BackoffTimer uses for its
 * timing.
 */
package app.support.nav.task;

public class SystemClock {
    public static final SystemClock DEFAULT = new SystemClock();

    public long now() {
        return System.currentTimeMillis();
    }
}
