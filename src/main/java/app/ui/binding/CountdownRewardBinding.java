/*
 * Abstract data-binding holder for a countdown reward row: it keeps final references to eleven
 * views, including a progress bar, separate hour, minute and second texts and a divider, plus two
 * bindable variables, a reward task row and a CountdownBean, for a concrete binding to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;

public abstract class CountdownRewardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;

    @Bindable
    public RewardTaskListBean.DataBean.RowsBean item;

    @Bindable
    public CountdownBean countdown;

    /**
     * Views are taken by position; eight parameters are TextView, so passing them in a different
     * order still compiles but puts values in the wrong views.
     */
    public CountdownRewardBinding(Object bindingComponent, View root,
                               int localFieldCount, FrameLayout progressContainer,
                               ProgressBar progressBar, TextView titleText,
                               TextView subtitleText, TextView timeText,
                               TextView hourText, TextView minuteText,
                               TextView secondText, TextView statusText,
                               TextView actionText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.divider = divider;

    }


}
