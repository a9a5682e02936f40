/*
 * Source of the task detail request: on subscription it makes a blocking request through ApiClient
 * to the progress task detail URL, sends the activity's task id as the single taskId parameter,
 * and emits the response stream.
 */
package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class DetailLoader implements ObservableOnSubscribe<ResponseStream> {

    public final SelriRioDetailGoingActivity activity;

    public DetailLoader(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.progressTaskDetail(), new String[]{"taskId"},
                new String[]{String.valueOf(SelriRioDetailGoingActivity.getTaskId(activity))});
        // A null response emits nothing and the emitter is never completed, so later steps of the
        // chain simply do not run.
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
