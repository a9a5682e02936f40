/*
 * Handles the confirm button of the phone input dialog used to set a reminder. Input of exactly 11
 * characters closes the dialog and starts the remind request for the item at the given position.
 * Any other length shows a toast asking for a correct phone number, and the dialog stays open.
 */
package app.seckill2;

import android.view.View;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;
import app.account.AccountManager;
import app.apply.dialog.InputDialog;

public class PhoneConfirmClickListener implements View.OnClickListener {
    public final SecKillItemClickListener owner;
    public final InputDialog dialog;
    public final int position;

    public PhoneConfirmClickListener(SecKillItemClickListener owner, InputDialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The length is checked before the text is used. For example, a 10-digit entry is rejected
        // here.
        if (dialog.getInputText().length() == 11) {
            dialog.dismissDialog();
            String phone = dialog.getInputText();
            // Input that contains "****" is replaced by the account's stored phone number; any
            // other 11-character input is sent as typed.
            if (phone.contains("****")) {
                SecKillPresenter.remind(owner.host, AccountManager.INSTANCE.getPhoneNumber(), ((SecKillBean.DataBean) SecKillPresenter.getSecKills(owner.host).get(position)).getId(), position);
            } else {
                SecKillPresenter.remind(owner.host, phone, ((SecKillBean.DataBean) SecKillPresenter.getSecKills(owner.host).get(position)).getId(), position);
            }
        } else {
            ToastUtils.show("请输入正确的手机号");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
