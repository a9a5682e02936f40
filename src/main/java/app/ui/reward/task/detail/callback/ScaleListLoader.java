/*
 * Source of the task detail request. On subscribe it calls the progress task detail URL with a
 * single parameter, taskId, read from the activity, and emits the response stream for
 * ScaleListParser. The call blocks on whatever scheduler the subscription runs on.
 */
package app.ui.reward.task.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/* 任务详情 */
public class ScaleListLoader implements ObservableOnSubscribe<ResponseStream> {
    public final SelriRioDetailActivity activity;

    public ScaleListLoader(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.progressTaskDetail(), new String[]{"taskId"},
                new String[]{String.valueOf(SelriRioDetailActivity.getTaskId(activity))});
        // A null response emits nothing. An exception from the request reaches the error consumer,
        // because Observable.create routes it there.
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
