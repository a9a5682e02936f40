/*
 * Search button of the consult search screen. It reads and trims the keyword field, shows a toast
 * asking for a keyword if nothing remains, and otherwise runs the activity's search.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultSearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;
import util.text.StringUtils;

public class ConsultSearchClickListener implements View.OnClickListener {

    public final ConsultSearchActivity activity;

    public ConsultSearchClickListener(ConsultSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Trimming makes input of only spaces count as empty, so it gets the toast and no search.
        String trim = ConsultSearchActivity.getKeywordInput(activity).getText().toString().trim();
        if (StringUtils.isEmpty(trim)) {
            ToastUtils.show("请输入搜索关键字!");
        } else {
            // The trimmed text is used only for the check; triggerSearch receives just the
            // activity.
            ConsultSearchActivity.triggerSearch(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
