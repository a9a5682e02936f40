/*
 * Sources the seckill save-phone request for an RxJava chain. On subscribe it sends the phone
 * string given at construction as the phone parameter and emits the response stream when it is not
 * null.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class SecKillSavePhoneEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final SecKillDetailActivity activity;
    public final String phone;
    public SecKillSavePhoneEmitter(SecKillDetailActivity activity, String phone) {
        this.activity=activity;
        this.phone = phone;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        // The phone value is fixed when the emitter is built, so each subscription resends the
        // same number.
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.secKillSavePhone(), new String[]{"phone"}, new String[]{phone});
        if (responseStream != null)
        {
            emitter.onNext(responseStream);
        }
    }
}
