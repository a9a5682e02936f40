/*
 * Shows reward task rows in a load-more list using one of two row bindings, picked once by
 * isCompact at construction. In compact mode setItems also builds one countdown per row after
 * cancelling the previous set. bindItem reads the countdown at the same index, so setItems must
 * run before rows bind. Every row redraws up to five overlapping prize icons loaded through
 * GlideHelper and sets its own top margin. Taps reach the listener with the row index read from
 * the view tag.
 */
package app.selririo.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.support.nav.task.DisplayUtils;
import app.ui.binding.CountdownRewardBinding;
import app.ui.binding.RewardProgressBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import app.recycler.listener.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import com.hikvision.security.support.R;

public class SelriRioListAdapter extends BaseLoadMoreAdapter<RewardTaskListBean.DataBean.RowsBean> implements View.OnClickListener {


    public OnItemClickListener listener;
    /**
     * Holds one countdown per item, index-aligned with items. It is null until setItems runs in
     * compact mode.
     */
    public List<CountdownBean> countdowns;

    /**
     * Chooses both the binding class cast in bindItem and whether countdowns are kept, so it must
     * match the layout passed to the constructor.
     */
    public boolean isCompact;
    public int prizeIconSpacing;
    public int prizeIconSize;
    public int firstItemTopMargin;
    public int itemTopMargin;

    public Context context;

    public SelriRioListAdapter(@LayoutRes int layoutResId, boolean isCompact, Context context) {
        super(layoutResId);
        this.isCompact = isCompact;

        this.context = context;
        // Sizes are converted from dp once here. A spacing of 22dp against an icon width of 28dp
        // makes neighbouring icons overlap by 6dp.
        prizeIconSpacing = DisplayUtils.dpToPx(context, 22);
        prizeIconSize = DisplayUtils.dpToPx(context, 28);
        firstItemTopMargin = DisplayUtils.dpToPx(context, 10);
        itemTopMargin = DisplayUtils.dpToPx(context, 8);
    }

    @Override
    public void bindHeader(BindingViewHolder viewHolder, int position) {
    }

    @Override
    public void bindItem(BindingViewHolder viewHolder, int position) {
        if (isCompact) {
            CountdownRewardBinding binding = (CountdownRewardBinding) viewHolder.binding;
            binding.setVariable(36, items.get(position));
            // Assumes countdowns has an entry for this position, which holds when setItems filled
            // it from the same list.
            binding.setVariable(29, (Object) countdowns.get(position));
            binding.executePendingBindings();
            // A recycled holder still carries the icons of the row it showed before, so they are
            // cleared before new ones are added.
            binding.progressContainer.removeAllViews();
            if (null != items.get(position).getPrizeTypes()) {
                // at most five prize icons are shown
                int prizeNum = items.get(position).getPrizeTypes().size();
                // For example, seven prize types give five icons, drawn at left margins of 0, 22,
                // 44, 66 and 88dp.
                if (5 < prizeNum) {
                    prizeNum = 5;
                }
                for (int j = 0; j < prizeNum; j++) {
                    // The icon is inflated without a parent, so it gets its layout params from
                    // addView. Reading them afterwards relies on the container handing out
                    // FrameLayout params.
                    CircleImageView prizeIcon = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_prize_icon, null);
                    binding.progressContainer.addView(prizeIcon, j);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) prizeIcon.getLayoutParams();
                    // Icon j starts j spacings from the left, and later children draw over earlier
                    // ones.
                    layoutParams.leftMargin = j * prizeIconSpacing;
                    layoutParams.height = prizeIconSize;
                    layoutParams.width = prizeIconSize;
                    prizeIcon.setLayoutParams(layoutParams);
                    // If loading fails, type 1 falls back to the default prize drawable and type 0
                    // to the error drawable. Icons of any other type start no image load.
                    if (items.get(position).getPrizeTypes().get(j).getType() == 1) {
                        RequestBuilder<Drawable> builder = GlideHelper.with(context)
                                .load(items.get(position).getPrizeTypes().get(j).getPic());

                        builder.error(R.drawable.prize_icon_default);
                        builder.into(prizeIcon);
                    } else if (items.get(position).getPrizeTypes().get(j).getType() == 0) {
                        RequestBuilder<Drawable> builder = GlideHelper.with(context)
                                .load(items.get(position).getPrizeTypes().get(j).getPic());

                        builder.error(R.drawable.prize_icon_error);
                        builder.into(prizeIcon);
                    }
                }
            }
        } else {
            RewardProgressBinding binding = (RewardProgressBinding) viewHolder.binding;
            binding.setVariable(36, items.get(position));
            binding.executePendingBindings();
            binding.progressContainer.removeAllViews();
            if (null != items.get(position).getPrizeTypes()) {
                // at most five prize icons are shown
                int prizeNum = items.get(position).getPrizeTypes().size();
                if (5 < prizeNum) {
                    prizeNum = 5;
                }
                for (int j = 0; j < prizeNum; j++) {
                    CircleImageView prizeIcon = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.item_prize_icon, null);

                    // Appending in loop order matches the indexed add in the compact branch, since
                    // the container was just emptied.
                    binding.progressContainer.addView(prizeIcon);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) prizeIcon.getLayoutParams();
                    layoutParams.leftMargin = j * prizeIconSpacing;
                    layoutParams.height = prizeIconSize;
                    layoutParams.width = prizeIconSize;
                    prizeIcon.setLayoutParams(layoutParams);
                    if (items.get(position).getPrizeTypes().get(j).getType() == 1) {
                        RequestBuilder<Drawable> builder = GlideHelper.with(context)
                                .load(items.get(position).getPrizeTypes().get(j).getPic());
                        builder.error(R.drawable.prize_icon_default);
                        builder.into(prizeIcon);
                    } else if (items.get(position).getPrizeTypes().get(j).getType() == 0) {
                        RequestBuilder<Drawable> builder = GlideHelper.with(context)
                                .load(items.get(position).getPrizeTypes().get(j).getPic());

                        builder.error(R.drawable.prize_icon_error);
                        builder.into(prizeIcon);
                    }
                }
            }
        }

        // The margin is set on every bind because a recycled view keeps the margin of its previous
        // position. Row 0 gets 10dp and every later row gets 8dp.
        ViewGroup.MarginLayoutParams itemParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (0 == position) {
            itemParams.topMargin = firstItemTopMargin;
        } else {
            itemParams.topMargin = itemTopMargin;
        }

        viewHolder.itemView.setLayoutParams(itemParams);

        // The position is kept as an Integer tag for onClick to read back.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);
    }


    @Override
    public void bindEmpty(BindingViewHolder viewHolder, int position) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder viewHolder, int position) {

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null) {
            // With no listener the tap only reaches the tracking helper.
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the adapter's own list field, so callers see the countdowns that setItems cancels
     * and replaces.
     */
    public List<CountdownBean> getCountdowns() {
        return this.countdowns;
    }

    @Override
    public void setItems(@Nullable final List<RewardTaskListBean.DataBean.RowsBean> items) {
        // The base adapter stores the new rows first, and countdowns are then rebuilt to match
        // them, in compact mode only.
        super.setItems(items);
        if (isCompact) {
            if (null == countdowns) {
                countdowns = new ArrayList<>();
            } else {
                // Each old countdown is cancelled before the list is cleared; clearing alone would
                // drop them without calling cancel.
                for (int i = 0; i < countdowns.size(); i++) {
                    countdowns.get(i).cancel();
                }
                countdowns.clear();
            }

            if (null != items) {
                for (int i = 0; i < items.size(); i++) {
                    // Each countdown gets its row index i, the same index bindItem uses to fetch
                    // it. A null list leaves countdowns empty.
                    CountdownBean countDown = new CountdownBean(items.get(i).getCountDown(), context, i, true);
                    countdowns.add(i, countDown);
                }
            }
        }
    }
}
