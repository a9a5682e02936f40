package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.GrantPrizeBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class GrantPrizeConsumer implements Consumer<GrantPrizeBean> {

    public final SelriRioDetailActivity activity;

    public final int index;

    public GrantPrizeConsumer(SelriRioDetailActivity selriRioDetailActivity, int index) {
        this.activity = selriRioDetailActivity;
        this.index = index;
    }

    @Override
    public void accept(@NonNull GrantPrizeBean grantPrizeBean) {
        if (grantPrizeBean != null) {
            if ("0".equals(grantPrizeBean.getCode())) {
                SelriRioDetailActivity.getScaleList(activity).get(index).setReceived(1);
                SelriRioDetailActivity.getScaleAdapter(activity).notifyItemChanged(index);
                if (0 == grantPrizeBean.getData().getPrizeType()) {
                    ToastUtils.show("" + grantPrizeBean.getData().getQuantity());
                } else if (1 == grantPrizeBean.getData().getPrizeType()) {
                    ToastUtils.show("" + grantPrizeBean.getData().getQuantity());
                }
            } else {
                //失败
                ToastUtils.show(grantPrizeBean.getMessage());
            }
        } else {
            // 失败
            ToastUtils.show("");
        }
    }
}
