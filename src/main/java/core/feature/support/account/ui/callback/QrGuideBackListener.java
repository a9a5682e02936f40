/*
 * Click listener for the QR guide's back button: it finishes the QrScanGuideActivity given at
 * construction and sets no result.
 */
package core.feature.support.account.ui.callback;

import android.view.View;

import com.hikvision.security.support.account.ui.QrScanGuideActivity;

/** The QR guide's back button closes it. */
public class QrGuideBackListener implements View.OnClickListener {
    private final QrScanGuideActivity activity;

    public QrGuideBackListener(QrScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
