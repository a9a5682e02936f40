/*
 * Cordova activity plugin that passes EventBus string events to the page as JSON arrays. It
 * registers with the default EventBus in initialize and unregisters in onDestroy. EventBus picks
 * handlers by their onEvent method names. Only the background-thread handler for String events
 * forwards data, through the inherited callbackContext, and it keeps the callback open for
 * repeated delivery.
 */
package com.hikvision.security.support.cordova;

import android.content.Intent;

import com.hikvision.common.logger.Logger;

import de.greenrobot.event.EventBus;

import org.apache.cordova.ActivityPlugin;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

/**
 * 原生app页面访问
 */
public class NativeAppPlugin extends ActivityPlugin {
    private Logger LOGGER = Logger.getLogger(NativeAppPlugin.class);

    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        super.initialize(cordova, webView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            LOGGER.debug("onEventBackgroundThread",event);
            // The event text must be a JSON array; any other text throws, the catch below only
            // logs it, and the page receives nothing for that event.
            JSONArray jsonResult = new JSONArray(event);
            PluginResult result = new PluginResult(PluginResult.Status.OK, jsonResult);
            // Keeping the callback alive lets later events reach the same page callback instead of
            // only the first one.
            result.setKeepCallback(true);
            callbackContext.sendPluginResult(result);
        } catch (Exception e) {
            LOGGER.error("onEventBackgroundThread",e);
        }
    }

    public void onEventAsync() {
        LOGGER.debug("onEventAsync");
    }
}
