package app.reward.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;

import app.util.text.TextFormatter;
import app.selririo.detail.adapter.PrizeProductAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class PrizeProductConsumer implements Consumer<PrizeProductBean> {

    public final SelriRioDetailGoingActivity activity;

    public final PrizeProductAdapter adapter;

    public PrizeProductConsumer(SelriRioDetailGoingActivity activity, PrizeProductAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void accept(@NonNull PrizeProductBean prizeProductBean) {
        SelriRioDetailGoingActivity.getDialogTitleView(activity).setVisibility(View.INVISIBLE);
        if (prizeProductBean != null) {
            if ("0".equals(prizeProductBean.getCode())) {
                SelriRioDetailGoingActivity.getDialogFooterView(activity).setText(TextFormatter.buildHighlightedText("", prizeProductBean.getData().size(), ""));
                adapter.setItems(prizeProductBean.getData());
            }
        }
    }
}
