/*
 * Success handler for the finish-record request chain: it passes each parsed FinishRecordBean with
 * the activity to the activity's static record handler, so the only logic here is that hand-off.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;
import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class FinishRecordConsumer implements Consumer<FinishRecordBean> {

    public final FinishRecordActivity activity;

    public FinishRecordConsumer(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull FinishRecordBean finishRecordBean) {
        FinishRecordActivity.handleRecordsFor(activity, finishRecordBean);
    }
}
