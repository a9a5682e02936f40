/*
 * Binds voucher beans into list rows. It measures each item's category text and shows an expand
 * arrow only when that text is wider than the available width. The expanded state lives on each
 * bean and is flipped by ExpandToggleClickListener through the static list accessors. The empty
 * state shows a fixed message, and header and retry footer rows are left unchanged.
 */
package voucher.ui;

import android.text.TextPaint;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.VoucherBean;

import app.databinding.layout.ErrorImageTextBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.screen.DensityUtils;
import app.ui.ScreenUtils2;
import app.databinding.BindingVariables;
import app.binding.VoucherItemBinding;

import java.util.List;

public class VoucherAdapter extends BaseLoadMoreAdapter<VoucherBean.DataBean> {
    //每个item的最大字体宽度
    public int maxTextWidth;

    /**
     * One paint is shared and reused for every measurement in bindItem.
     */
    public TextPaint textPaint;

    public VoucherAdapter(@LayoutRes int layout) {
        super(layout);
        textPaint = new TextPaint();
        // Computed once at construction. For example, a 1080px screen at density 3 gives 1080 -
        // 252 = 828px.
        maxTextWidth = ScreenUtils2.getScreenWidth() - DensityUtils.dpToPx(84);
    }

    /**
     * These three accessors all return the same items list and are used by the toggle listener.
     */
    public static List getExpandCheckList(VoucherAdapter adapter) {
        return adapter.items;
    }

    public static List getCollapseList(VoucherAdapter adapter) {
        return adapter.items;
    }

    public static List getExpandList(VoucherAdapter adapter) {
        return adapter.items;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        VoucherItemBinding b = (VoucherItemBinding) holder.binding;
        // Applies the bean to the views now, before the manual visibility and icon changes below.
        b.setVariable(BindingVariables.bean, items.get(position));
        b.executePendingBindings();

        String ableCouponCategory = items.get(position).getAbleCouponCategory();
        textPaint.setTextSize(DensityUtils.dpToPxFloat(13.0F));
        // Text is measured at 13dp. A null category measures as 0 and never shows the toggle.
        int textWidth = ableCouponCategory == null ? 0 : (int) textPaint.measureText(ableCouponCategory);
        //如果超过最大宽度显示展开按钮
        if (textWidth > maxTextWidth) {
            b.voucherImage.setVisibility(View.VISIBLE);
            // A rebind shows the state stored on the bean, so an expanded voucher stays open after
            // it is recycled.
            if (items.get(position).isExpand()) {
                b.valueLabel.setVisibility(View.VISIBLE);
                b.voucherImage.setImageResource(R.mipmap.img_more_up_gray);
            } else {
                b.valueLabel.setVisibility(View.GONE);
                b.voucherImage.setImageResource(R.mipmap.img_more_down_gray);
            }
        } else {
            // For short text the label is hidden and the arrow is made INVISIBLE, so it keeps its
            // layout space, unlike GONE.
            b.valueLabel.setVisibility(View.GONE);
            b.voucherImage.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on each bind with the current position and binding, replacing
        // any earlier one.
        b.voucherImage.setOnClickListener(new ExpandToggleClickListener(this, position, b));
    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        ViewDataBinding db = holder.binding;
        if (db instanceof ErrorImageTextBinding) {
            ErrorImageTextBinding b = (ErrorImageTextBinding) db;
            // The text is set only when the empty row uses the error image-and-text layout.
            b.textView.setText("亲，暂时没有代金券哦～");
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {
        //do nothing
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {
        //do nothing
    }

}
