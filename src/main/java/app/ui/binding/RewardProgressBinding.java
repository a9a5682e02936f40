/*
 * Abstract data-binding holder for a reward task progress row: it keeps final references to two
 * progress bars, seven text views, a container and a divider, plus a bindable RewardTaskListBean
 * row; RewardProgressDetailBinding supplies the views and writes the row's values into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;

public abstract class RewardProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar targetProgressBar;
    @NonNull
    public final TextView targetText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View divider;

    // variables
    @Bindable
    public RewardTaskListBean.DataBean.RowsBean item;


    /**
     * Parameters are positional and several share a type (two ProgressBar, seven TextView), so the
     * subclass's argument order alone decides which widget each field names.
     */
    public RewardProgressBinding(Object bindingComponent, View root,
                                 int localFieldCount, FrameLayout progressContainer,
                                 ProgressBar progressBar, ProgressBar targetProgressBar,
                                 TextView targetText, TextView amountText,
                                 TextView rewardText, TextView statusText,
                                 TextView countText, TextView titleText, TextView hintText,
                                 View divider) {
        // localFieldCount is forwarded to ViewDataBinding; RewardProgressDetailBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.targetProgressBar = targetProgressBar;
        this.targetText = targetText;
        this.amountText = amountText;
        this.rewardText = rewardText;
        this.statusText = statusText;
        this.countText = countText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.divider = divider;

    }


}
