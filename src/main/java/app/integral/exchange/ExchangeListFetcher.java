package app.integral.exchange;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

public class ExchangeListFetcher implements n_2<ResponseStream> {

    public final ExchangeListActivity activity;
    public final int pageIndex;
    public final int pageSize;

    public ExchangeListFetcher(ExchangeListActivity activity, int pageIndex, int pageSize) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getExchangeListMinusOrPlus(), new String[]{}, new String[]{});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
