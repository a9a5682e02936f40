package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

import io.reactivex.annotations.NonNull;

public class SecKillDetailFetcher implements n_2<ResponseStream> {

    public final SecKillDetailActivity activity;

    public SecKillDetailFetcher(SecKillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> e) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.getSecKillDetail(),
                new String[]{},
                new String[]{});
        if (responseStream != null) {
            e.onNext(responseStream);
        }
    }
}
