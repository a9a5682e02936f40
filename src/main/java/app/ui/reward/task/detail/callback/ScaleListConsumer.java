/*
 * Success step of the task detail request. The parsed RewardTaskDetailBean goes straight to the
 * activity's static handleDetailFor; this consumer checks nothing itself.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ScaleListConsumer implements Consumer<RewardTaskDetailBean> {
    public final SelriRioDetailActivity activity;

    public ScaleListConsumer(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull RewardTaskDetailBean detailBean) {
        SelriRioDetailActivity.handleDetailFor(activity, detailBean);
    }
}
