package app.integral.exchange;

import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

import io.reactivex.annotations.NonNull;

public class LuckWheelRequest implements n_2<ResponseStream> {
    public final IntegralDrawPrizeActivity activity;

    public LuckWheelRequest(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getLuckWheel());
        if (responseStream != null)
            e.onNext(responseStream);
    }
}
