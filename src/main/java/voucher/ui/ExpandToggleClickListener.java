/*
 * Toggles the expanded flag of the voucher at a fixed position and updates that row's value label
 * and arrow icon to match. The bean keeps the state, so a later bindItem restores the same look.
 */
package voucher.ui;

import android.view.View;

import com.hikvision.b2b.R;
import com.hikvision.b2b.bean.VoucherBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.binding.VoucherItemBinding;

public class ExpandToggleClickListener implements View.OnClickListener {

    public final VoucherAdapter adapter;

    /**
     * The position is captured when the row is bound. If the list changes before the click and the
     * row is not rebound, the listener acts on whatever item is now at that index.
     */
    public final int position;

    public final VoucherItemBinding binding;

    public ExpandToggleClickListener(VoucherAdapter adapter, int position, VoucherItemBinding b) {
        this.adapter = adapter;
        this.position = position;
        binding = b;
    }

    @Override @SensorsDataInstrumented public void onClick(View v) {
        // All three adapter accessors return the same items list, so the check and the update
        // refer to the same bean. A collapsed item becomes expanded, shows its label and gets the
        // up arrow.
        if (((VoucherBean.DataBean) VoucherAdapter.getExpandCheckList(adapter).get(position)).isExpand()) {
            ((VoucherBean.DataBean) VoucherAdapter.getCollapseList(adapter).get(position)).setExpand(false);
            binding.valueLabel.setVisibility(View.GONE);
            binding.voucherImage.setImageResource(R.mipmap.img_more_down_gray);
        } else {
            ((VoucherBean.DataBean) VoucherAdapter.getExpandList(adapter).get(position)).setExpand(true);
            binding.valueLabel.setVisibility(View.VISIBLE);
            binding.voucherImage.setImageResource(R.mipmap.img_more_up_gray);
        }
        // The click is reported to analytics after the toggle in both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
