/*
 * Holds one shared string of digit flags and persists it under the preference key "messageState".
 * loadState reads preferences only while no string is held in memory, so it must run first for
 * isBitClear to see persisted values. setState rebuilds the string, keeps it in memory and writes
 * it back. saveState only clears the pending disposables in cache.
 */
package d.m.e.message;

import android.annotation.SuppressLint;

import app.cache.PrefsHelper;

import io.reactivex.disposables.CompositeDisposable;

// Keeps one digit per position in a persisted string; '0' means the position is clear.
public class MessageState {

    public static volatile MessageState instance;
    public CompositeDisposable cache = new CompositeDisposable();

    public String state;

    /**
     * Lazily creates the shared instance on first call; the null check is repeated inside the
     * lock, so only one instance is ever created.
     */
    public static MessageState getInstance() {
        if (instance == null) {
            synchronized (MessageState.class) {
                if (instance == null) {
                    instance = new MessageState();
                }
            }
        }
        return instance;
    }

    /**
     * A position past the end of the string, or a character that is not a digit, counts as clear,
     * because s then stays 0.
     */
    public boolean isBitClear(int b) {
        int s = 0;
        if (state != null && state.length() > b) {
            char c = state.charAt(b);
            try {
                s = Integer.valueOf(String.valueOf(c));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s == 0;
    }

    @SuppressLint("CheckResult")
    public void setState(int b, boolean v) {
        final String s = buildState(b, v);
        state = s;
        PrefsHelper.INSTANCE.putString("messageState",s);
        // onStateChanged receives the same digit that was written: 0 for true, 1 for false.
        onStateChanged(b, v ? 0 : 1);
    }

    @SuppressLint("CheckResult")
    public void onStateChanged(int b, int value) {
    }

    public void loadState() {
        if (state == null) {
            state = PrefsHelper.INSTANCE.getString("messageState");
        }
    }

    public void saveState() {
        if (cache != null && !cache.isDisposed()) {
            cache.clear();
        }
    }

    /**
     * Writes 0 for true and 1 for false at position b, filling any gap with '0'. For example, a
     * null state with b = 2 and v = false gives "001", state "101" with b = 1 and v = true gives
     * "001", and state "10" with b = 4 and v = false gives "10001".
     */
    public final String buildState(int b, boolean v) {
        int value = v ? 0 : 1;
        if (state == null) {
            String s = "";
            int i = 0;
            while (i < b) {
                s += "0";
                i++;
            }
            s += value;
            return s;
        } else {
            if (state.length() > b) {
                return state.substring(0, b) + value + (state.length() - 1 > b ? state.substring(b + 1) : "");
            } else {
                String s = state;
                int l = state.length();
                while (l < b) {
                    s += "0";
                    l++;
                }
                s += value;
                return s;
            }
        }
    }
}
