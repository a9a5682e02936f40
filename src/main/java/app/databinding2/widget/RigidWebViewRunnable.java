/*
 * Runnable that calls RigidWebView.refreshContent on the held web view each time it runs, so the
 * refresh can be posted or scheduled.
 */
package app.databinding2.widget;

import com.hikvision.security.support.widget.RigidWebView;

public class RigidWebViewRunnable implements Runnable {

    public final RigidWebView webView;

    public RigidWebViewRunnable(RigidWebView webView){
        this.webView = webView;
    }


    @Override
    public void run() {
        RigidWebView.refreshContent(webView);
    }
}
