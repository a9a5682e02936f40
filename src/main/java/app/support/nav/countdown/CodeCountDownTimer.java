/*
 * On each tick, shows the label plus the remaining seconds. On finish, re-enables the view,
 * restores the label and calls the owner's listener if one is set.
 */
package app.support.nav.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {

    public final TextView view;
    public final String label;
    public final CountDownButton owner;

    public CodeCountDownTimer(CountDownButton owner, long millisInFuture, long countDownInterval, TextView view, String label) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.view = view;
        this.label = label;
    }

    @Override
    public void onTick(long l) {
        // The added 15 ms keeps a slightly early tick from losing a second: 59990 ms left gives
        // 60005 / 1000 = 60, shown as label + "60s".
        view.setText(label + (l + 15) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(label);
        if (CountDownButton.getListener(owner) != null)
            CountDownButton.getListener(owner).onFinished();
    }
}
