package app.picker.callback;

/**
 * Simple boolean callback.
 */
public interface BoolCallback {
    void onResult(boolean result);
}
