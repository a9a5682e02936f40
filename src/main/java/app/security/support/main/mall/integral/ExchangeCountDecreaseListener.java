/*
 * Reads the chosen amount from the dialog's count view and checks it against the gift's remaining
 * stock before acting. Within stock, it goes either through GiftDetailActivity.startExchange or
 * opens ExchangeConfirmActivity with the gift id and the amount as the "id" and "num" extras. The
 * analytics click is tracked on every click, including a refused one.
 */
package app.security.support.main.mall.integral;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;

/**
 * The dialog's confirm button: in exchange mode the chosen amount goes into the exchange list,
 * otherwise it is exchanged at once on the confirmation screen.
 */
public class ExchangeCountDecreaseListener implements View.OnClickListener {
    public final GiftDetailActivity activity;
    public final TextView countView;

    public ExchangeCountDecreaseListener(GiftDetailActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The count view must hold a plain integer; any other text throws NumberFormatException
        // before tracking runs.
        int count = Integer.valueOf(countView.getText().toString());
        if (count > GiftDetailActivity.getRemainNum(activity)) {
            // An "insufficient stock" toast; the dialog stays open so the amount can be lowered.
            ToastUtils.show("库存不足");
        } else if (GiftDetailActivity.isExchangeMode(activity)) {
            GiftDetailActivity.startExchange(activity, count);
        } else {
            Intent intent = new Intent(activity, ExchangeConfirmActivity.class);
            intent.putExtra("id", GiftDetailActivity.getGiftId(activity));
            intent.putExtra("num", count);
            activity.startActivity(intent);
            // The dialog is dismissed only on the confirmation-screen path; the exchange-mode path
            // leaves that to the request's success handler.
            GiftDetailActivity.getExchangeDialog(activity).dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
