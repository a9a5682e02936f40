/*
 * Steps the dialog's amount up by one exchange multiple, never past the gift's remaining stock,
 * and restyles the minus and plus buttons to match. The amount lives only in the count view's
 * text.
 */
package app.security.support.main.mall.integral;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/* 增加兑换数量，每次增加一个兑换倍数，不超过剩余数量 */
public class ExchangeOptionTwoClickListener implements View.OnClickListener {
    public final GiftDetailActivity activity;
    public final TextView countView;
    public final TextView minusButton;
    public final TextView plusButton;

    public ExchangeOptionTwoClickListener(GiftDetailActivity activity, TextView countView, TextView minusButton, TextView plusButton) {
        this.activity = activity;
        this.countView = countView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int step = GiftDetailActivity.getExchangeTimes(activity);
        int remain = GiftDetailActivity.getRemainNum(activity);
        int count = Integer.valueOf(countView.getText().toString());
        if (count + step <= remain) {
            countView.setText(String.valueOf(count + step));
            // Leaving the minimum darkens the minus button again: with step 2, going from 2 to 4
            // does this.
            if (count == step) {
                minusButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark3));
                minusButton.setBackgroundResource(R.drawable.shape_left_deep);
            }
        }
        // Uses the count from before the step: with step 2 and remain 4, going from 2 to 4 gives 4
        // ≥ 4 and greys plus on the same click.
        if (count + step >= remain) {
            plusButton.setBackgroundResource(R.drawable.shape_right_shallow);
            plusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_dddddd));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
