/*
 * Fills the prize voucher dialog of the detail activity: it always hides the dialog title, and
 * when the code is "0" it writes a highlighted voucher count into the subtitle and gives the
 * voucher list to the adapter.
 */
package app.reward.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean;

import app.util.text.TextFormatter;
import app.selririo.detail.adapter.PrizeVoucherAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class PrizeVoucherConsumer implements Consumer<PrizeVoucherBean> {

    public final SelriRioDetailActivity activity;

    public final PrizeVoucherAdapter adapter;

    public PrizeVoucherConsumer(SelriRioDetailActivity selriRioDetailActivity, PrizeVoucherAdapter prizeVoucherAdapter) {
        this.activity = selriRioDetailActivity;
        this.adapter = prizeVoucherAdapter;
    }

    @Override
    public void accept(@NonNull PrizeVoucherBean prizeVoucherBean) {
        // This runs before the null and code checks, so a failed reply still hides the title and
        // leaves the list unchanged.
        SelriRioDetailActivity.getDialogTitle(activity).setVisibility(View.INVISIBLE);
        if (prizeVoucherBean != null) {
            if ("0".equals(prizeVoucherBean.getCode())) {
                // The count is the size of the data list, so two vouchers show 2.
                SelriRioDetailActivity.getDialogSubtitle(activity).setText(TextFormatter.buildHighlightedText("", prizeVoucherBean.getData().size(), ""));
                adapter.setItems(prizeVoucherBean.getData());
            }
        }
    }
}
