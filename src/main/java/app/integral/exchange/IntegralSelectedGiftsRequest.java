package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

public class IntegralSelectedGiftsRequest implements n_2<ResponseStream> {
    public final MineIntegralActivity activity;

    public IntegralSelectedGiftsRequest(MineIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getIntegralSelectedGifts());
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
