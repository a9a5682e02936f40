/*
 * Turns a TextView into a countdown button. start() disables the view and runs a
 * CodeCountDownTimer that writes the countdown into it, and the timer calls back through
 * getListener when done.
 */
package app.support.nav.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButton {
    public TextView view;
    public CountDownTimer timer;
    public Listener listener;

    public CountDownButton(TextView view, String label, int seconds, int interval) {
        this.view = view;
        this.timer = new CodeCountDownTimer(
                this,
                seconds * 1000,
                interval * 1000 - 10,
                view,
                label);
    }

    public CountDownButton(TextView view, String label) {
        this(view, label, 60, 1);
    }

    public void setListener(Listener aListener) {
        listener = aListener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }

    public static Listener getListener(CountDownButton button) {
        return button.listener;
    }


    public interface  Listener {
        void onFinished();
    }
}
