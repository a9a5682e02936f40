/*
 * Reports whether this call came less than 300 ms after the previous one. Every call, fast or not,
 * resets the shared timestamp, so steady rapid taps keep returning true.
 */
package app.event;

public class FastClickChecker {
    public static long lastCallTime = 0;

    public static boolean isRapidRepeat() {
        long currentCallTime = System.currentTimeMillis();
        boolean isRapidRepeat = (currentCallTime - lastCallTime) < 300;

        lastCallTime = currentCallTime;
        return isRapidRepeat;
    }

    public static boolean isFastClick() {
        return isRapidRepeat();
    }
}
