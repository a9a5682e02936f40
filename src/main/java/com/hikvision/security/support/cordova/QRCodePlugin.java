/*
 * Cordova activity plugin that opens a QR-code capture screen and returns the scanned text to the
 * page. execute stores the CallbackContext and launches CaptureActivity for a result.
 * onActivityResult checks the request code and RESULT_OK, reads the "result" extra, and passes any
 * non-empty text to onEventBackgroundThread, which sends it as a single OK string result. The
 * plugin also registers with EventBus, so a String event posted there reaches the same callback.
 */
package com.hikvision.security.support.cordova;

import android.app.Activity;
import android.content.Intent;

import com.dalsabex.zxing.CaptureActivity;
import com.hikvision.common.logger.Logger;
import util.text.StringUtils;

import de.greenrobot.event.EventBus;

import org.apache.cordova.ActivityPlugin;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;

/**
 * 扫描二维码
 */
public class QRCodePlugin extends ActivityPlugin {
    private Logger LOGGER = Logger.getLogger(QRCodePlugin.class);

    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        super.initialize(cordova, webView);
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean execute(String actionName, String args,
                           CallbackContext callbackContext) throws JSONException {

        if (actionName.equals("getScanInfo")) { // 二维码扫描
            // Stored before launching, because the scan result comes back later through
            // onActivityResult.
            this.callbackContext = callbackContext;
            startActivityForResult(CaptureActivity.class, null);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan, or the result of a different request, falls through without sending
        // anything to the page.
        if (requestCode == getRequestCode() && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 得到结果
                String dataStr = data.getStringExtra("result");
                if (!StringUtils.isEmpty(dataStr)) {
                    // Called directly on the thread that delivers the activity result, not through
                    // EventBus.
                    onEventBackgroundThread(dataStr);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(final Object event) {
        LOGGER.debug("onEvent");
    }

    public void onEventMainThread(final Object event) {
        LOGGER.debug("onEventMainThread");
    }

    public void onEventBackgroundThread(final String event) {
        try {
            LOGGER.debug("onEventBackgroundThread", event);
            PluginResult p = new PluginResult(PluginResult.Status.OK, event);
            // No keepCallback is set, so this result completes the call; the scanned string is
            // sent unchanged.
            callbackContext.sendPluginResult(p);
        } catch (Exception e) {
            LOGGER.error("onEventBackgroundThread", e);
        }
    }

    public void onEventAsync() {
        LOGGER.debug("onEventAsync");
    }
}
