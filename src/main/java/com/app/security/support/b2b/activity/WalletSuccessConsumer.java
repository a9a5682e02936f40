/*
 * Loads the address it receives, such as the one WalletUrlMapper returns, into the activity's
 * webView. It must run on the main thread, as WebView calls require.
 */
package com.app.security.support.b2b.activity;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;

import io.reactivex.functions.Consumer;

/** Opens the wallet page in the screen's web view. */
public class WalletSuccessConsumer implements Consumer<String> {
    public final TransfarWalletActivity activity;
    public WalletSuccessConsumer(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public void accept(String url) {
        activity.webView.loadUrl(url);
    }
}
