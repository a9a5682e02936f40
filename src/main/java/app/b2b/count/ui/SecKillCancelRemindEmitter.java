/*
 * Sources the seckill cancel-remind request for an RxJava chain. On subscribe it sends the id from
 * the launching intent and emits the response stream when it is not null.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class SecKillCancelRemindEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final SecKillDetailActivity activity;
    public SecKillCancelRemindEmitter(SecKillDetailActivity activity) {this.activity=activity;}
    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        // The id is read from the intent on each subscribe. A missing extra falls back to 0, which
        // is sent as the string "0".
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.secKillCancelRemind(), new String[]{"id"}, new String[]{String.valueOf(activity.getIntent().getIntExtra("id", 0))});
        if (responseStream != null)
        {
            emitter.onNext(responseStream);
        }
    }
}
