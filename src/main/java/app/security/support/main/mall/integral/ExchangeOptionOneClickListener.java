/*
 * Steps the dialog's amount down by one exchange multiple and restyles the minus and plus buttons
 * to show which moves remain possible. The amount is read from and written back to the count view,
 * the only place it is held.
 */
package app.security.support.main.mall.integral;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/* 减少兑换数量，每次减少一个兑换倍数，最少一个倍数 */
public class ExchangeOptionOneClickListener implements View.OnClickListener {
    public final GiftDetailActivity activity;
    public final TextView countView;
    public final TextView minusButton;
    public final TextView plusButton;

    public ExchangeOptionOneClickListener(GiftDetailActivity activity, TextView countView, TextView minusButton, TextView plusButton) {
        this.activity = activity;
        this.countView = countView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int step = GiftDetailActivity.getExchangeTimes(activity);
        int count = Integer.valueOf(countView.getText().toString());
        // At the minimum, for example count 2 with step 2, nothing changes but the click is still
        // tracked.
        if (count > step) {
            countView.setText(String.valueOf(count - step));
            // Reaching the minimum greys the minus button: with step 2, going from 4 to 2 greys
            // it.
            if (count - step == step) {
                minusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_dddddd));
                minusButton.setBackgroundResource(R.drawable.shape_left_shallow);
            }
            // Any amount below the remaining stock makes the plus button dark again: with remain 6
            // and step 2, going from 6 to 4 re-enables it.
            if (count - step < GiftDetailActivity.getRemainNum(activity)) {
                plusButton.setBackgroundResource(R.drawable.shape_right_deep);
                plusButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark3));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
