/*
 * Shows reward tiers (Scale items) in a list, picking one of four layouts by view type and binding
 * each tier through data binding. For view types 1 and 2, the pending flag set through setPending
 * decides whether the action reads 待完成 or 去完成 in red with a click handler, or 已逾期 in grey. Each
 * bound row and some action views store their position as a tag, with the adapter as their click
 * listener. onClick reads that tag, passes it to the registered OnItemClickListener and then
 * reports the click to Sensors Data tracking.
 */
package app.reward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.Scale;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.BindingVariables;
import app.binding.ScaleDetailBinding;
import app.binding.ScaleFinishBinding;
import app.binding.ScaleInfoBinding;
import app.binding.ScaleProgressBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.ui.resources.ResourcesKt;
import app.screen.DensityUtils;
import app.ui.ScreenUtils2;

public class RewardScaleAdapter extends BaseLoadMoreAdapter<Scale> implements View.OnClickListener {

    public boolean pending;// 阶梯是否待完成
    public OnItemClickListener listener;// Item 点击事件监听器
    public int itemWidth;

    public RewardScaleAdapter(Context context) {
        setItemLayout(3, R.layout.b2b_item_reward_finish);// 已完成的阶梯
        setItemLayout(2, R.layout.b2b_item_reward_going);// 未完成的阶梯
        setItemLayout(1, R.layout.b2b_item_reward_unlock);// 未解锁的阶梯
        setItemLayout(4, R.layout.b2b_item_reward_lose_effect);// 失效的阶梯
        // Three items fill the screen width once 44dp of margins are removed; with a 1080px screen
        // and 44dp converting to 132px, each item is (1080 - 132) / 3 = 316px wide.
        itemWidth = (ScreenUtils2.getScreenWidth() - DensityUtils.dpToPx(44)) / 3;
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Each case casts holder.binding to one binding class, so the layout registered for that
        // view type must produce that class.
        switch (holder.getItemViewType()) {// 根据viewType绑定阶梯数据
            case 1:
                ScaleFinishBinding finishBinding = (ScaleFinishBinding) holder.binding;
                finishBinding.setVariable(BindingVariables.scale, items.get(position));// 设置数据
                // executePendingBindings runs the bind at once, so the text set just below is
                // written after the bound values and is not overwritten by them.
                finishBinding.executePendingBindings();// 提交数据
                // 重置界面UI
                if (pending) {// 如果阶梯是待完成状态
                    finishBinding.payValue.setText("待完成");
                } else {
                    finishBinding.payValue.setText("已逾期");
                }
                break;
            case 2:
                ScaleProgressBinding progressBinding = (ScaleProgressBinding) holder.binding;
                progressBinding.setVariable(BindingVariables.scale, items.get(position));
                progressBinding.executePendingBindings();
                Scale scale = items.get(position);
                // Percent of the way to the next tier is paid over paid plus remaining; 300 paid
                // with 700 remaining gives 300 * 100.0 / 1000 = 30. If both are 0, the double
                // division yields NaN, which the int cast turns into 0.
                progressBinding.progressView.setProgress((int) (scale.getAccumulatedPayment() * 100.0 / (scale.getMoneyToNextScale() + scale.getAccumulatedPayment())));
                if (pending) {// 如果阶梯是待完成状态
                    // Only the pending branch attaches the click listener to payValue; the tag
                    // carries the position that onClick passes on.
                    progressBinding.payValue.setTag(position);
                    progressBinding.payValue.setOnClickListener(this);
                    progressBinding.payValue.setText("去完成");
                    progressBinding.payValue.setBackground(ResourcesKt.getAppDrawable(R.drawable.shape_ef4b56_radius_50));
                    progressBinding.surplusValue.setTextColor(ResourcesKt.getAppColor(R.color.color_ef4b56));
                    progressBinding.progressView.setRingColor(ResourcesKt.getAppColor(R.color.color_ef4b56));
                    progressBinding.progressView.setCircleColor(ResourcesKt.getAppColor(R.color.color_ef4b56));

                } else {// 如果阶梯是已逾期状态则不需要状态的点击事件监听器
                    progressBinding.payValue.setText("已逾期");
                    progressBinding.payValue.setBackground(ResourcesKt.getAppDrawable(R.drawable.shape_dddddd_raduis_50));
                    progressBinding.surplusValue.setTextColor(ResourcesKt.getAppColor(R.color.color_dddddd));
                    progressBinding.progressView.setRingColor(ResourcesKt.getAppColor(R.color.color_dddddd));
                    progressBinding.progressView.setCircleColor(ResourcesKt.getAppColor(R.color.color_dddddd));
                }

                break;
            case 3:
                ScaleInfoBinding infoBinding = (ScaleInfoBinding) holder.binding;
                infoBinding.setVariable(BindingVariables.scale, items.get(position));
                infoBinding.executePendingBindings();
                // The pay label gets a click listener here whether or not the tier is pending.
                infoBinding.payLabel.setTag(position);
                infoBinding.payLabel.setOnClickListener(this);
                break;
            case 4:
                ViewDataBinding scaleDetailBinding = (ScaleDetailBinding) holder.binding;// 设置阶梯数据
                scaleDetailBinding.setVariable(BindingVariables.scale, items.get(position));
                scaleDetailBinding.executePendingBindings();
                break;
        }

        // Recycled holders keep earlier margins; each branch sets both sides so no margin from
        // another position stays.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row gets 15dp on the left, the last row 7dp left and 15dp right, and every
        // other row 7dp left only. Position 1 never takes the last-row branch, so in a two-item
        // list the second item gets 7dp left and no right margin.
        if (position == 0) {//第一个
            params.leftMargin = DensityUtils.dpToPx(15);
            params.rightMargin = 0;
        } else if (position == items.size() - 1 && position != 1) {//最后一个
            params.leftMargin = DensityUtils.dpToPx(7);
            params.rightMargin = DensityUtils.dpToPx(15);
        } else {
            params.leftMargin = DensityUtils.dpToPx(7);
            params.rightMargin = 0;
        }

        params.width = itemWidth;
        holder.itemView.setLayoutParams(params);

        // onClick casts this tag back to Integer, so it must stay an Integer position.
        holder.itemView.setTag(position);// 绑定item的index
        holder.itemView.setOnClickListener(this);// 绑定点击事件
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 设置阶梯是否待完成
    public void setPending(boolean pending) {
        this.pending = pending;
        // notifyDataSetChanged rebinds every row, since pending changes texts, colours and
        // listeners for view types 1 and 2.
        notifyDataSetChanged();// 刷新显示数据
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            // The position passed on is the one stored at that view's last bind.
            listener.onItemClick(v, (Integer) v.getTag());
        }
        // The tracking call runs whether or not a listener is registered.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
