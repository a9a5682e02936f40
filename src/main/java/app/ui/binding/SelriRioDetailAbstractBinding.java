/*
 * Declares the views and the two bindable values of a task-detail screen: a countdown object and a
 * task-detail object. A concrete subclass resolves the views from its inflated layout and passes
 * them to the constructor, which stores each one in a final field. Subclasses must also implement
 * setCountdown and setTaskDetail, the only abstract members here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.view.ImageCenterTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.hikvision.security.support.widget.FullGridView;

public abstract class SelriRioDetailAbstractBinding extends ViewDataBinding {

    @NonNull
    public final ImageCenterTextView actionText;
    @NonNull
    public final AppHeaderBar headerBar;
    @NonNull
    public final CardView taskCard;
    @NonNull
    public final FullGridView rewardGrid;
    @NonNull
    public final FullGridView prizeGrid;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView orderCountText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView progressLabel;
    @NonNull
    public final TextView deadlineText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final View separator;

    @Bindable
    public CountdownBean mCountdown;
    @Bindable
    public RewardTaskDetailBean.DataBean mTaskDetail;

    /**
     * Forwards the binding component, root and observed local field count to ViewDataBinding. The
     * views arrive strictly by position, so a caller that swaps two arguments of the same type
     * silently binds the wrong view into a field without any cast error.
     */
    public SelriRioDetailAbstractBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageCenterTextView actionText, AppHeaderBar headerBar, CardView taskCard, FullGridView rewardGrid
        , FullGridView prizeGrid, android.widget.LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerList
        , android.widget.TextView orderCountText, android.widget.TextView totalText, android.widget.TextView bonusText, android.widget.TextView statusText
        , android.widget.TextView nameText, android.widget.TextView progressLabel, android.widget.TextView deadlineText, android.widget.TextView countdownText
        , android.view.View separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.headerBar = headerBar;
        this.taskCard = taskCard;
        this.rewardGrid = rewardGrid;
        this.prizeGrid = prizeGrid;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.orderCountText = orderCountText;
        this.totalText = totalText;
        this.bonusText = bonusText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.progressLabel = progressLabel;
        this.deadlineText = deadlineText;
        this.countdownText = countdownText;
        this.separator = separator;
    }
    /**
     * Both setters are abstract, so each concrete layout binding decides how to store the value
     * and which views to refresh.
     */
    public abstract void setCountdown(@Nullable com.hikvision.security.support.b2b.bean.CountdownBean countdown);
    public abstract void setTaskDetail(@Nullable com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean.DataBean taskDetail);

}
