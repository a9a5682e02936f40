/*
 * Receives a parsed task detail bean at the end of an RxJava chain and passes it, with the held
 * activity, to the activity's static binding method, which does all of the screen updating.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class DetailBeanConsumer implements Consumer<RewardTaskDetailBean> {

    public final SelriRioDetailGoingActivity activity;

    public DetailBeanConsumer(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull RewardTaskDetailBean selriRioDetailBean) {
        SelriRioDetailGoingActivity.bindTaskDetail(activity, selriRioDetailBean);
    }
}
