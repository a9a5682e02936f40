/*
 * Sends the cancel-reminder request for the item at the given position and emits the raw response.
 * The item's id is sent as the only "id" parameter. The id is read from the presenter's list when
 * the stream is subscribed, not when this object is built.
 */
package app.seckill2;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.annotations.NonNull;

public class CancelRemindSource implements io.reactivex.ObservableOnSubscribe<ResponseStream> {
    public final SecKillPresenter host;
    public final int position;

    public CancelRemindSource(SecKillPresenter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void subscribe(@NonNull io.reactivex.ObservableEmitter<ResponseStream> emitter) throws Exception {
        ResponseStream responseStream = ApiClient.request(URLs.secKillCancelRemind(), new String[]{"id"}, new String[]{String.valueOf(((SecKillBean.DataBean) SecKillPresenter.getSecKills(host).get(position)).getId())});
        // A null response emits nothing.
        if (responseStream != null) {
            emitter.onNext(responseStream);
        }
    }
}
