package core.feature.support.account.ui.callback;

import android.view.View;

import com.hikvision.security.support.account.ui.QrScanGuideActivity;

/** The QR guide's back button closes it. */
public class kProperties implements View.OnClickListener {
    private final QrScanGuideActivity activity;

    public kProperties(QrScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
