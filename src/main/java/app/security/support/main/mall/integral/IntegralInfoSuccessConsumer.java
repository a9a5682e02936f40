/*
 * Shows the number of gifts in the exchange list on the gift detail screen's badge once the parsed
 * count arrives.
 */
package app.security.support.main.mall.integral;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListNumBean;

import io.reactivex.functions.Consumer;

/* 兑换清单数量显示在角标上 */
public class IntegralInfoSuccessConsumer implements Consumer<ExchangeListNumBean> {
    public final GiftDetailActivity activity;

    public IntegralInfoSuccessConsumer(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull ExchangeListNumBean result) {
        // Only code "0" with a data object updates the badge; any other code or missing data
        // leaves the badge at its previous number.
        if ("0".equals(result.getCode()) && result.getData() != null) {
            GiftDetailActivity.getBadge(activity).setBadgeNumber(result.getData().getCount());
        }
    }
}
