/*
 * A Cordova plugin that turns a JavaScript call into an Android activity launch. execute treats
 * the action as an intent action, reads the first argument as a JSON string, and passes both to
 * startActivityForResult, which stores the string in the intent extras under BUNDLE_KEY_DATA_JSON.
 * The callback context of the latest execute is kept so noResult can answer it later.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hikvision.common.logger.Logger;
import util.text.StringUtils;

public class ActivityPlugin extends CordovaPlugin {

    /**
     * logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ActivityPlugin.class);

    /**
     * Overwritten by each execute call, so noResult answers only the most recent caller.
     */
    protected CallbackContext callbackContext;

    public static final String BUNDLE_KEY_DATA_JSON = "key_data_json";

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) {

        // Stays false for a null or empty action, so Cordova treats the action as unknown.
        boolean isValidAction = false;

        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");

        try {
            this.callbackContext = callbackContext;
            if (StringUtils.isNotEmpty(action)) {
                String paramStr = args.getString(0);
                startActivityForResult(action, paramStr);
                isValidAction = true;
            }
        } catch (Exception e) {

            // Exceptions here come from reading the first argument, since startActivityForResult
            // catches its own; execute then returns false.
            pluginResult = new PluginResult(PluginResult.Status.JSON_EXCEPTION, "JSON Exception");
            callbackContext.sendPluginResult(pluginResult);
        }
        return isValidAction;
    }

    /**
     * 启动activity
     * @param className activity类名
     */
    public void startActivity(String className) {
        try {
            // Class.forName needs a fully qualified name; an unknown name is only logged.
            Intent intent = new Intent().setClass(this.getActivity(), Class.forName(className));
            LOGGER.debug("Starting activity", className);
            this.getActivity().startActivity(intent);
        } catch (ClassNotFoundException e) {
            LOGGER.error("Error starting activity", e);
        }
    }

    public void startActivityForResult(String action, String jsonString) {
        try {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString(BUNDLE_KEY_DATA_JSON, jsonString);
            intent.putExtras(data);
            intent.setAction(action);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Registers this plugin to receive the activity's result under getRequestCode().
            cordova.startActivityForResult((CordovaPlugin) this, intent, getRequestCode(), true);
        } catch (Exception e) {
            LOGGER.error("启动className", e);
        }
    }

    /**
     * Same extras as the action overload, but targets the class directly and sets no action.
     */
    public void startActivityForResult(Class className, String jsonString) {
        try {
            Intent filesIntent = new Intent();
            filesIntent.setClass(this.getActivity(), className);
            Bundle data = new Bundle();
            data.putString(BUNDLE_KEY_DATA_JSON, jsonString);
            filesIntent.putExtras(data);
            filesIntent.addCategory(Intent.CATEGORY_DEFAULT);
            cordova.startActivityForResult((CordovaPlugin) this, filesIntent, getRequestCode(), true);
        } catch (Exception e) {
            LOGGER.error("启动className", e);
        }
    }

    @Override
    public Object onMessage(String id, Object data) {
        return super.onMessage(id, data);
    }

    protected Activity getActivity() {
        return this.cordova.getActivity();
    }

    /**
     * Every launch uses this code; subclasses override it to tell their requests apart.
     */
    protected int getRequestCode() {
        return 0;
    }

    /**
     * Reports an empty selection through success, and sends nothing if execute never ran.
     */
    protected void noResult() {
        if (this.callbackContext != null) {
            this.callbackContext.success("未选择");
        }
    }
}
