package app.reward.detail.callback;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.annotations.NonNull;

import h.b.m_2;
import h.b.n_2;

public class GrantPrizeRequest implements n_2<ResponseStream> {
    public final SelriRioDetailActivity activity;
    public final int position;

    public GrantPrizeRequest(SelriRioDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(@NonNull m_2<ResponseStream> emitter) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.grantPrice(),
                new String[]{}, new String[]{});

        if (null != responseStream) {
            emitter.onNext(responseStream);
        }
    }
}
