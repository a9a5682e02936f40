/*
 * Applies a parsed moment prize reply to the detail activity: when the code is "0" it stores the
 * scale list on the activity and writes the finished and total targets into the dialog title.
 */
package app.reward.detail.callback;

import com.hikvision.b2b.bean.MomentPrizeBean;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class MomentPrizeConsumer implements Consumer<MomentPrizeBean> {

    public final SelriRioDetailActivity activity;

    public MomentPrizeConsumer(SelriRioDetailActivity selriRioDetailActivity) {
        this.activity = selriRioDetailActivity;
    }

    @Override
    public void accept(@NonNull MomentPrizeBean momentPrizeBean) {
        // A null bean, or any code other than "0", leaves the activity unchanged and shows no
        // message.
        if (momentPrizeBean != null) {
            if ("0".equals(momentPrizeBean.getCode())) {
                SelriRioDetailActivity.setScaleList(activity, momentPrizeBean.getData().getScaleList());
                SelriRioDetailActivity.getDialogTitle(activity).setText(String.format("", momentPrizeBean.getData().getFinishedTarget(), momentPrizeBean.getData().getTotalTarget()));
            }
        }
    }
}
