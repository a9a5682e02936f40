/*
 * Source step of the notice load: requests the topic detail path under the current service URL,
 * with the id as its only parameter, and emits the response once.
 */
package app.main.module.core.b2b.listener;

import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import app.server.config.ServerManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for one notice by its id.
 */
public class NoticeSource implements ObservableOnSubscribe<ResponseStream> {

    public final NoticeDetailActivity activity;
    public final int id;

    public NoticeSource(NoticeDetailActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void subscribe(ObservableEmitter<ResponseStream> emitter) throws HttpException {
        // An HttpException thrown here is caught by Observable.create and delivered as an error.
        ResponseStream responseStream = ApiClient.request(
                String.format("%s/topic/detail", ServerManager.INSTANCE.getServiceUrl()),
                new String[]{"id"}, new String[]{String.valueOf(id)});
        // A null response emits nothing and signals no error, so neither the loaded nor the error
        // consumer runs.
        if (responseStream != null) {
            emitter.onNext(responseStream);
        }
    }
}
