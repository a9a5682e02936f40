/*
 * Source for one page of finish records: on subscription it makes a blocking ApiClient request to
 * the task record URL and emits the response stream when one comes back.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class FinishRecordLoader implements ObservableOnSubscribe<ResponseStream> {

    public final FinishRecordActivity activity;

    /**
     * Sent as the taskId parameter of the request.
     */
    public final int index;

    public FinishRecordLoader(FinishRecordActivity finishRecordActivity, int index) {
        this.activity = finishRecordActivity;
        this.index = index;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        // Names and values are paired by position: taskId takes index, and pageNumber takes the
        // activity's current page, which the refresh handler resets to 1 and the load-more
        // listener increments.
        ResponseStream responseStream = ApiClient.request(URLs.progressTaskRecord(), new String[]{"taskId", "pageNumber"},
                new String[]{String.valueOf(index), String.valueOf(FinishRecordActivity.getPage(activity))});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
