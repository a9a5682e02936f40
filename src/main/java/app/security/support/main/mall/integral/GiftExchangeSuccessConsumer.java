/*
 * Handles the parsed add-to-list result by treating the code "0" as success. Any other code shows
 * the server's message.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListNumBean;

import app.ui.callbacks.toast.ToastUtils;
import io.reactivex.functions.Consumer;

/* 加入兑换清单成功后关闭弹窗，刷新清单数量 */
public class GiftExchangeSuccessConsumer implements Consumer<ExchangeListNumBean> {
    public final GiftDetailActivity activity;

    public GiftExchangeSuccessConsumer(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ExchangeListNumBean result) {
        if ("0".equals(result.getCode())) {
            // A toast saying the gift was added to the exchange list; the dialog is then closed
            // and the points information reloaded.
            ToastUtils.show("已加入兑换清单");
            GiftDetailActivity.getExchangeDialog(activity).dismiss();
            GiftDetailActivity.refreshIntegralInfo(activity);
        } else {
            // On failure the dialog stays open, so the user can change the amount and retry.
            ToastUtils.show(result.getMessage());
        }
    }
}
