/*
 * Fills the detail screen's bottom dialog once the prize product reply has been parsed. Every
 * reply hides the dialog title. Only a reply with code "0" changes the subtitle to the item count
 * between 共 and 件奖品 and hands the list to the adapter.
 */
package app.ui.reward.task.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;

import app.selririo.detail.adapter.PrizeProductAdapter;
import app.util.text.TextFormatter;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/* 阶梯奖品商品，显示在底部弹窗 */
public class PrizeProductConsumer implements Consumer<PrizeProductBean> {
    public final SelriRioDetailActivity activity;
    public final PrizeProductAdapter adapter;

    public PrizeProductConsumer(SelriRioDetailActivity activity, PrizeProductAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void accept(@NonNull PrizeProductBean prizeProductBean) {
        SelriRioDetailActivity.getDialogTitle(activity).setVisibility(View.INVISIBLE);
        // Any other code leaves the subtitle and the list as they were, so an earlier list stays
        // on screen.
        if ("0".equals(prizeProductBean.getCode())) {
            // With code "0" the data list must be non-null, since size() is called on it directly.
            SelriRioDetailActivity.getDialogSubtitle(activity).setText(TextFormatter.buildHighlightedText("共", prizeProductBean.getData().size(), "件奖品"));
            adapter.setItems(prizeProductBean.getData());
        }
    }
}
