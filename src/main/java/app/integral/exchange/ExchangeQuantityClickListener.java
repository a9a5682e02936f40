/*
 * Minus-button handler for the exchange amount in MineIntegralActivity. It reads the shown amount
 * and lowers it by currentAmount, unless it already equals that value. It then restyles both
 * buttons: minus turns pale once the amount reaches one step, and plus looks active while the
 * amount is below maxAmount and pale otherwise.
 */
package app.integral.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeQuantityClickListener implements View.OnClickListener {

    public final MineIntegralActivity activity;
    public final TextView amountView;
    public final int currentAmount;
    public final TextView minusButton;
    public final int maxAmount;
    public final TextView plusButton;

    public ExchangeQuantityClickListener(MineIntegralActivity activity, TextView amountView, int currentAmount, TextView minusButton, int maxAmount, TextView plusButton) {
        this.activity = activity;
        this.amountView = amountView;
        this.currentAmount = currentAmount;
        this.minusButton = minusButton;
        this.maxAmount = maxAmount;
        this.plusButton = plusButton;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int value = Integer.valueOf(amountView.getText().toString());

        // At the lower bound nothing changes, but the click is still tracked before returning.
        if (value == currentAmount) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // lowers the amount by one step and updates both buttons' look
        amountView.setText(String.valueOf(value - currentAmount));
        // Example with step 2 and max 10: a shown 6 becomes 4, minus keeps its look and plus is
        // active. A shown 4 becomes 2, which equals the step, so minus turns pale.
        if (value - currentAmount == currentAmount) {
            minusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_dddddd));
            minusButton.setBackgroundResource(R.drawable.shape_left_shallow);
        }

        // The plus style is set on every decrease, so an amount that had reached the maximum gets
        // the active look back once lowered.
        if (value - currentAmount < maxAmount) {
            plusButton.setBackgroundResource(R.drawable.shape_right_deep);
            plusButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark3));
        } else {
            plusButton.setBackgroundResource(R.drawable.shape_right_shallow);
            plusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_dddddd));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
