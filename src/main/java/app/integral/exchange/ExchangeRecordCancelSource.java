package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

public class ExchangeRecordCancelSource implements n_2<ResponseStream> {

    public final ExchangeRecordDetailActivity activity;

    public ExchangeRecordCancelSource(ExchangeRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeRecordCancel(), new String[]{}, new String[]{});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
