package com.app.security.support.b2b.activity;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;

import io.reactivex.functions.Consumer;

/** No wallet page: the error panel shows, and a tap on it asks again. */
public class WalletErrorConsumer implements Consumer<Throwable> {
    public final TransfarWalletActivity activity;
    public WalletErrorConsumer(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public void accept(Throwable error) {
        activity.setLoadingVisible(false);
    }
}
