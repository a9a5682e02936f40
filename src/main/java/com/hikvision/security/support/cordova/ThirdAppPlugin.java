/*
 * Cordova plugin that lets the page start an activity by intent action, with an optional data URI,
 * MIME type and string extras taken from a JSON object. execute uses the action name itself as the
 * intent action and the first call argument as the options object. startActivity then builds the
 * intent and fires it from the plugin's activity.
 */
package com.hikvision.security.support.cordova;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hikvision.common.logger.Logger;
import util.text.StringUtils;

import org.apache.cordova.ActivityPlugin;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方应用识别
 */
public class ThirdAppPlugin extends CordovaPlugin {
    public static final String BUNDLE_KEY_DATA_JSON = "key_data_json";
    private static final Logger LOGGER = Logger.getLogger(ActivityPlugin.class);

    protected CallbackContext callbackContext;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        boolean execute = false;
        new PluginResult(PluginResult.Status.OK, "");
        try {
            // Any exception in this block, such as a first argument that is missing or is not an
            // object, is answered with a JSON_EXCEPTION result.
            this.callbackContext = callbackContext;
            // An empty action leaves execute false, which Cordova reports as an unrecognised
            // action.
            if (StringUtils.isNotEmpty(action)) {
                startActivity(action, args.getJSONObject(0));
                execute = true;
            }
        } catch (Exception e) {
            PluginResult result = new PluginResult(PluginResult.Status.JSON_EXCEPTION, "JSON Exception");
            callbackContext.sendPluginResult(result);
        }
        return execute;
    }

    /**
     * 根据action和json参数启动Activity
     *
     * @param action     action
     * @param jsonObject json集合
     */
    public void startActivity(String action, JSONObject jsonObject) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            if (jsonObject != null) {
                // optString returns "" for a missing key, so the isNotEmpty checks skip fields
                // that are absent.
                String uri = jsonObject.optString("uri");
                if (StringUtils.isNotEmpty(uri)) {
                    intent.setData(Uri.parse(uri));
                }
                String mimetype = jsonObject.optString("mimetype");
                if (StringUtils.isNotEmpty(mimetype)) {
                    // setDataAndType is used because setting the type alone would clear the data.
                    // Passing the current data keeps the URI set above, or null if none was given.
                    intent.setDataAndType(intent.getData(), mimetype);
                }
                // Each entry must be an object with "key" and "value". getString throws on a
                // missing field, which aborts the launch through the catch below.
                JSONArray extras = jsonObject.optJSONArray("extras");
                if (extras != null) {
                    int len = extras.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject dataJson = extras.getJSONObject(i);
                        if (dataJson != null) {
                            intent.putExtra(dataJson.getString("key"), dataJson.getString("value"));
                        }
                    }
                }
            }
            getActivity().startActivity(intent);
        } catch (Exception e) {
            // Failures here, including no activity matching the intent, are only logged; execute
            // still returns true and sends no result.
            LOGGER.error("启动className", e);
        }
    }

    protected Activity getActivity() {
        return cordova.getActivity();
    }
}
