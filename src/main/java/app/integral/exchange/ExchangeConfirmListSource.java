package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

public class ExchangeConfirmListSource implements n_2<ResponseStream> {
    public final ExchangeConfirmActivity activity;
    public final String text;

    public ExchangeConfirmListSource(ExchangeConfirmActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.requestWithParams(URLs.getExchangeConfirmList(), new String[]{}, new String[]{});
        if (responseStream != null)
            e.onNext(responseStream);
    }
}
