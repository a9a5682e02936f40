package app.ui.listener;

import android.os.CountDownTimer;

import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.hikvision.security.support.ui.SplashActivity;

import com.orhanobut.logger.Logger;
import service.locator.ServiceLocator;
import app.deeplink.DeepLinkRouter;

/**
 * 极光深度链接
 */
public class SplashDeepLinkHandler implements JMLinkResponse {
    public final SplashActivity activity;

    public SplashDeepLinkHandler(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the link fields, then routes by the link parameters.
     */
    @Override public void response(JMLinkResponseObj response) {
        Logger.t("SplashActivity").w("replay = " + response.paramMap + " "
                + response.uri + " "
                + response.source + " "
                + response.type);

        // Routing uses the application context, so it does not tie up the splash activity.
        DeepLinkRouter.INSTANCE
                .route(ServiceLocator.getAppContext(), response.paramMap, (success, finished) -> {
                    // The countdown is stopped on failure or on a finished route; a success that
                    // is not finished leaves it running. A link that comes before the splash flow
                    // (consent, permissions) finds no countdown yet.
                    CountDownTimer timer = SplashActivity.accessCountDownTimer(activity);
                    if (timer != null && (!success || finished)) {
                        timer.cancel();
                    }
                    return null;
                });
    }
}
