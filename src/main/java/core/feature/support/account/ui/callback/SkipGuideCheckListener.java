package core.feature.support.account.ui.callback;

import android.widget.CompoundButton;

import com.hikvision.security.support.account.ui.QrScanGuideActivity;

import app.cache.PrefsHelper;

/** The guide's tick: while it is set, the search bar's scan button opens the scanner without this guide. */
public class SkipGuideCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final QrScanGuideActivity activity;

    public SkipGuideCheckListener(QrScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.INSTANCE.putBoolean("noLoginAuthGuide", isChecked);
    }
}
