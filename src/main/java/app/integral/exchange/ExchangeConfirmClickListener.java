package app.integral.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;

public class ExchangeConfirmClickListener implements View.OnClickListener {

    public final MineIntegralActivity activity;
    public final TextView amountView;
    public final int maxAmount;
    public final int exchangeType;
    public final AlertDialog dialog;

    public ExchangeConfirmClickListener(MineIntegralActivity activity, TextView amountView, int maxAmount, int exchangeType, AlertDialog dialog) {
        this.activity = activity;
        this.amountView = amountView;
        this.maxAmount = maxAmount;
        this.exchangeType = exchangeType;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int result = Integer.valueOf(amountView.getText().toString());

        if (result > maxAmount) {
            ToastUtils.show("", Toast.LENGTH_SHORT);
        } else {
            Intent exchangeConfirmIntent = new Intent(activity, ExchangeConfirmActivity.class);
            exchangeConfirmIntent.putExtra("id", exchangeType);
            exchangeConfirmIntent.putExtra("num", result);

            activity.startActivity(exchangeConfirmIntent);

            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
