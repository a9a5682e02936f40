/*
 * Plus-button handler for an exchange quantity stepper. It reads the current count from countView,
 * adds step while the count is below maxCount, and restyles the minus and plus buttons at the
 * edges. The only state is the text in countView; the listener keeps no counter of its own.
 */
package app.integral.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeCountPlusClickListener implements View.OnClickListener {
    public final MineIntegralActivity activity;
    public final TextView countView;
    public final int maxCount;
    public final int step;
    public final TextView minusButton;
    public final TextView plusButton;

    /**
     * 构造器
     *
     * @param countView 显示数量的视图
     * @param step      步长值
     * @param minusView 减少按钮的视图
     * @param plusView  增加按钮的视图
     */
    public ExchangeCountPlusClickListener(MineIntegralActivity activity, TextView countView, int maxCount, int step, TextView minusView, TextView plusView) {
        this.activity = activity;
        this.countView = countView;
        this.maxCount = maxCount;
        this.step = step;
        this.minusButton = minusView;
        this.plusButton = plusView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Integer.valueOf throws NumberFormatException unless countView holds a plain decimal
        // integer.
        int count = Integer.valueOf(countView.getText().toString());
        if (count < maxCount) {
            countView.setText(String.valueOf(step + count));
            // Uses the count before the increment. With step 2, a click at 2 shows 4 and gives the
            // minus button the dark text colour and the deep left shape.
            if (count == step) {
                minusButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark3));
                minusButton.setBackgroundResource(R.drawable.shape_left_deep);
            }
        }
        // Checked outside the bound test, against the old count plus step. With maxCount 10 and
        // step 2, a click at 8 shows 10 and gives plus the shallow shape and light colour. The sum
        // must equal maxCount exactly for this style to apply.
        if (count + step == maxCount) {
            plusButton.setBackgroundResource(R.drawable.shape_right_shallow);
            plusButton.setTextColor(ContextCompat.getColor(activity, R.color.color_dddddd));
        }
        // The analytics click report runs after every UI change, on each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
