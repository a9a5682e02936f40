package core.feature.support.account.ui.callback;

import com.hikvision.security.support.account.ui.PcLoginAuthActivity;

/** Closes the authorisation page once its result has been shown. */
public class AuthPageCloser implements Runnable {
    private final PcLoginAuthActivity activity;

    public AuthPageCloser(PcLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
