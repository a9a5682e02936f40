/*
 * Shows a logistics tracking timeline. Adapter position 0 is a header bound to trackDetail, and
 * positions 1 to items.size() are track entries shifted by one. Before each entry is styled,
 * resetRowStyle puts back the row's inflated look. The first entry then gets a smaller line top
 * margin and darker status text, and the last entry a shortened line. When the detail's state is
 * "3", the first entry also gets a larger current-step icon. Tapping the header icon copies the
 * logistic number to the clipboard and shows a toast.
 */
package app.apply.image;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import app.support.nav.task.DisplayUtils;
import app.ui.binding.LogisticsTrackBaseBinding;
import app.ui.binding.LogisticsTrackItemBinding;
import app.ui.callbacks.toast.ToastUtils;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.aop.R;
import com.hikvision.b2b.bean.LogisticsTrackDetailBean;
import com.hikvision.b2b.bean.LogisticsTrackItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LogisticsTrackAdapter extends BaseLoadMoreAdapter<LogisticsTrackItemInfo> {

    /**
     * Set this before binding: the header binds it, its click reads the logistic number from it,
     * and bindItem reads its state at position 1.
     */
    public LogisticsTrackDetailBean trackDetail;

    /**
     * Becomes true once resetRowStyle has captured the defaults below, so they are captured a
     * single time per adapter.
     */
    private boolean rowDefaultsSaved;
    private int defaultLineTopMargin;
    private int defaultLineHeight;
    private int defaultIconWidth;
    private int defaultIconHeight;
    private ColorStateList defaultStatusColors;
    private Drawable.ConstantState defaultIconState;

    public LogisticsTrackAdapter(@LayoutRes int layout) {
        super(layout);
    }

    public void setTrackDetail(LogisticsTrackDetailBean trackDetail) {
        this.trackDetail = trackDetail;
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {
        LogisticsTrackBaseBinding binding = (LogisticsTrackBaseBinding)holder.binding;
        binding.setTrackDetail(trackDetail);
        // The listener reads trackDetail when tapped, so it copies the number from whichever
        // detail was set last.
        binding.imageIcon.setOnClickListener(v -> {
            copyToClipboard(v.getContext(),
                trackDetail.getLogisticNum());
            ToastUtils.show("已复制到粘贴板");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.executePendingBindings();
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        LogisticsTrackItemBinding binding = (LogisticsTrackItemBinding)holder.binding;
        // Must run before the position checks, or a recycled row would keep the margin, height,
        // icon or colour given to another position.
        resetRowStyle(binding);
        // Entries start at adapter position 1 because the header is position 0, so position 1
        // binds items[0].
        binding.setVariable(78,items.get(position-1));
        binding.executePendingBindings();
        if(position==1) {
            RelativeLayout.LayoutParams lmp = (RelativeLayout.LayoutParams) binding.lineView
                .getLayoutParams();
            lmp.topMargin = DisplayUtils.dpToPx(holder.itemView.getContext(),5);
            binding.lineView.setLayoutParams(lmp);
            binding.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color
                .text_dark1));
        }
        // Entries occupy positions 1 to items.size(), so this is the last one; with a single item
        // both this and the first-entry branch apply.
        if(position==items.size()) {
            RelativeLayout.LayoutParams lmp = (RelativeLayout.LayoutParams)binding.lineView.getLayoutParams();
            lmp.height = DisplayUtils.dpToPx(holder.itemView .getContext(),
                5);
            binding.lineView.setLayoutParams(lmp);
        }
        // Calling equals on the literal keeps a null state from throwing.
        if(position==1&&"3".equals(trackDetail.getState())){
            RelativeLayout.LayoutParams lmp = (RelativeLayout.LayoutParams)binding.iconView.getLayoutParams();
            lmp.width =DisplayUtils.dpToPx(holder.itemView.getContext(),
                16);
            lmp.height =DisplayUtils.dpToPx(holder.itemView.getContext
                (), 16);
            binding.iconView.setLayoutParams(lmp);
            binding.iconView.setImageResource(R.drawable.logistics_track_current);
        }
    }

    // Restores the row's inflated styling, captured from the first row ever bound, before a
    // recycled row is styled again.
    private void resetRowStyle(LogisticsTrackItemBinding binding) {
        RelativeLayout.LayoutParams line = (RelativeLayout.LayoutParams) binding.lineView.getLayoutParams();
        RelativeLayout.LayoutParams icon = (RelativeLayout.LayoutParams) binding.iconView.getLayoutParams();
        if (!rowDefaultsSaved) {
            rowDefaultsSaved = true;
            defaultLineTopMargin = line.topMargin;
            defaultLineHeight = line.height;
            defaultIconWidth = icon.width;
            defaultIconHeight = icon.height;
            defaultStatusColors = binding.statusView.getTextColors();
            Drawable d = binding.iconView.getDrawable();
            // Only the ConstantState is kept, so each restore builds a new Drawable through
            // newDrawable instead of sharing one instance across rows.
            defaultIconState = d == null ? null : d.getConstantState();
            // The first row is still in its inflated state, so there is nothing to restore yet.
            return;
        }
        line.topMargin = defaultLineTopMargin;
        line.height = defaultLineHeight;
        binding.lineView.setLayoutParams(line);
        icon.width = defaultIconWidth;
        icon.height = defaultIconHeight;
        binding.iconView.setLayoutParams(icon);
        binding.statusView.setTextColor(defaultStatusColors);
        binding.iconView.setImageDrawable(defaultIconState == null ? null : defaultIconState.newDrawable());
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context
            .CLIPBOARD_SERVICE);
        // Replaces the system clipboard text with the given string.
        clipboard.setText(text);
    }
}
