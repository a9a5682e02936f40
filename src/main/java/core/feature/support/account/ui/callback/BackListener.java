/*
 * Click listener for the authorisation page's back button: a click finishes the activity passed at
 * construction and sets no result.
 */
package core.feature.support.account.ui.callback;

import android.view.View;

import com.hikvision.security.support.account.ui.PcLoginAuthActivity;

/** The authorisation page's back button closes it. */
public class BackListener implements View.OnClickListener {
    private final PcLoginAuthActivity activity;

    public BackListener(PcLoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
