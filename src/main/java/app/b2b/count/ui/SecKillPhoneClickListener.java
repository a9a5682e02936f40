/*
 * Confirms the phone number typed into an InputDialog on the SecKill detail screen. An entry of
 * exactly 11 characters closes the dialog and fetches the detail for that number; anything else
 * leaves the dialog open and shows a toast.
 */
package app.b2b.count.ui;

import android.view.View;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;
import app.apply.dialog.InputDialog;

public class SecKillPhoneClickListener implements View.OnClickListener {

    public final SecKillDetailActivity activity;
    public final InputDialog phoneInput;

    public SecKillPhoneClickListener(SecKillDetailActivity activity, InputDialog phoneInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The check counts characters only. The same text is read again after dismissing the
        // dialog and passed on as the phone value.
        if (phoneInput.getInputText().length() == 11) {
            phoneInput.dismissDialog();
            String phone = phoneInput.getInputText();
            SecKillDetailActivity.fetchSecKillDescFor(activity, phone);
        } else {
            ToastUtils.show("请输入正确的手机号");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
