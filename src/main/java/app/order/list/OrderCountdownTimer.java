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
        OrderDetailActivity.getBinding(activity).countdownText.setText("");
        //倒计时结束,禁用两个按钮
        OrderDetailActivity.getBinding(activity).cancelButton.setEnabled(false);
        OrderDetailActivity.getBinding(activity).payButton.setEnabled(false);
        OrderDetailActivity.getBinding(activity).payButton.setTextColor(ContextCompat.getColor(activity, R.color.red_66f02c38));
        OrderDetailActivity.getBinding(activity).cancelButton.setTextColor(ContextCompat.getColor(activity, R.color.black_66333333));
        OrderDetailActivity.getBinding(activity).cancelButton.setBackground(activity.getDrawable(R.drawable.shape_66cccccc_radius_15_stroke));
        OrderDetailActivity.getBinding(activity).payButton.setBackground(activity.getDrawable(R.drawable.shape_radius_66f02c38_rect_stroke));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //剩余秒数
        OrderDetailActivity.getBinding(activity).countdownText.setText(DateUtils.formatElapsed(millisUntilFinished / 1000));
    }
}
