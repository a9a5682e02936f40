/*
 * Sends AccountManager's access token as the "accessToken" body parameter in a blocking POST to
 * the wallet-open URL through the shared HttpClientHolder client. It then emits the whole reply
 * body as one string and completes. Because the call blocks, it needs a background scheduler; a
 * thrown exception goes to the subscriber's error path.
 */
package com.app.security.support.b2b.activity;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import app.account.AccountManager;
import app.http.HttpClientHolder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks the server for the signed-in user's wallet page; emits the answer's JSON text.
 */
public class WalletUrlSource implements ObservableOnSubscribe<String> {
    public final TransfarWalletActivity activity;
    public WalletUrlSource(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        RequestParams params = new RequestParams();
        params.addBodyParameter("accessToken", AccountManager.INSTANCE.getAccessToken());
        emitter.onNext(HttpClientHolder.INSTANCE.get()
                .sendSync(HttpRequest.HttpMethod.POST, URLs.walletOpen(), params).readString());
        // The source emits exactly one item before completing, so downstream sees a single answer.
        emitter.onComplete();
    }
}
