/*
 * Runs when the wallet web loading view finishes: through the web client's activity reference it
 * makes loading visible and clears the activity's isInnload flag.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;
import com.hikvision.security.support.widget.WebLoadingView;

public class WebLoadingCallback implements WebLoadingView.OnLoadingEndListener{
    public final TransfarWalletActivity.MyWebClient client;
    public WebLoadingCallback(TransfarWalletActivity.MyWebClient client) {
        this.client=client;
    }

    @Override
    public void onLoadingEnd() {
        client.activity.setLoadingVisible(true);
        client.activity.isInnload = false;
    }
}
