/*
 * Abstract base for a reward-task detail layout. It keeps the looked-up views as final fields
 * together with a bindable task bean, and leaves setTask for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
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
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;
import com.hikvision.security.support.widget.FullGridView;

public abstract class SelriRioDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageCenterTextView emptyView;

    @NonNull
    public final AppHeaderBar headerBar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FullGridView gridView;

    @NonNull
    public final FullGridView secondGridView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final ProgressBar secondProgress;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView rewardView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView detailView;

    /**
     * Bindable task bean set through setTask and read when the subclass rebinds; null is allowed.
     */
    @Bindable
    public RewardTaskDetailBean.DataBean mTask;

    public SelriRioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageCenterTextView emptyView, AppHeaderBar headerBar,
                                   CardView cardView, FullGridView gridView,
                                   FullGridView secondGridView, ImageView iconView,
                                   LinearLayout contentLayout, ProgressBar firstProgress,
                                   ProgressBar secondProgress, RecyclerView listView,
                                   TextView titleView, TextView subtitleView, TextView rewardView,
                                   TextView statusView, TextView detailView) {
        // The base must be built before any field is stored; _localFieldCount tells it how many
        // observables a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.headerBar = headerBar;
        this.cardView = cardView;
        this.gridView = gridView;
        this.secondGridView = secondGridView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.listView = listView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rewardView = rewardView;
        this.statusView = statusView;
        this.detailView = detailView;
    }

    public abstract void setTask(@Nullable RewardTaskDetailBean.DataBean task);

}
