/*
 * Fetches one page of the user's points detail as an RxJava source. On subscription it requests
 * the points-detail URL with a pageNumber parameter read from the activity. It then emits the
 * response stream or an error, and never calls onComplete.
 */
package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.IntegralDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 积分详情
 **/

public class IntegralDetailLoader implements ObservableOnSubscribe<ResponseStream> {

    /**
     * Held so the page number is read again on each subscribe rather than fixed at construction.
     */
    public final IntegralDetailActivity activity;

    public IntegralDetailLoader(IntegralDetailActivity activity) {
        this.activity = activity;


    }


    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {


        String url = URLs.getMineIntegralNumDetail();
        ResponseStream responseStream = ApiClient.request(url
                , new String[]{"pageNumber"}
                , new String[]{String.valueOf(IntegralDetailActivity.getPage(activity))});


        // A null response becomes an error, because RxJava forbids passing null to onNext.
        if (responseStream != null) {
            emitter.onNext(responseStream);
        } else {
            emitter.onError(new Exception("Integral detail returned no response"));
        }

    }
}
