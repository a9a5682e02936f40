/*
 * Counts down the time left to pay on the order detail screen and writes the formatted remaining
 * time into the activity's countdown text on each tick. When time runs out it clears the text and
 * disables both the cancel and pay buttons, switching them to faded colors and outline
 * backgrounds.
 */
package app.order.list;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.order.ui.OrderDetailActivity;

import app.datetime.DateUtils;

/**
 * 订单倒计时
 */
public class OrderCountdownTimer extends CountDownTimer {

    public final OrderDetailActivity activity;

    public OrderCountdownTimer(OrderDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.binding.countdownText.setText("");
        //倒计时结束,禁用两个按钮
        activity.binding.cancelButton.setEnabled(false);
        activity.binding.payButton.setEnabled(false);
        activity.binding.payButton.setTextColor(ContextCompat.getColor(activity, R.color.red_66f02c38));
        activity.binding.cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.black_66333333));
        activity.binding.cancelButton.setBackground(activity.getDrawable(R.drawable.shape_66cccccc_radius_15_stroke));
        activity.binding.payButton.setBackground(activity.getDrawable(R.drawable.shape_radius_66f02c38_rect_stroke));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //剩余秒数
        activity.binding.countdownText.setText(DateUtils.formatElapsed(millisUntilFinished / 1000));
    }
}
