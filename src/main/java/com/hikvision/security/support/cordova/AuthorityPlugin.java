/*
 * Cordova plugin that answers page requests about login state and can open the native login
 * screen. execute dispatches on the action name, and only the login query returns data to the
 * page, as a one-off OK result carrying a JSON object.
 */
package com.hikvision.security.support.cordova;

import android.app.Activity;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.main.SecurityApplication;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取登录信息, 获取用户信息等操作
 */
public class AuthorityPlugin extends CordovaPlugin {
    private Logger LOGGER = Logger.getLogger(AuthorityPlugin.class);

    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String actionName, String args,
                           CallbackContext callbackContext) throws JSONException {
        if (actionName.equals("isLogin")) { // 判断是否已经登录
            JSONObject json = new JSONObject();
            // The result has the shape {"isLogin": true|false}, read from the application
            // singleton at the moment of the call.
            json.put("isLogin", SecurityApplication.getInstance().isLogin());
            PluginResult result = new PluginResult(PluginResult.Status.OK, json);
            callbackContext.sendPluginResult(result);
            return true;
        } else if (actionName.equals("getUserInfo")) { // 获取用户详细信息
            return true;
        } else if ("android.intent.authority.login".equals(actionName)) { // 跳转到app登录页面
            // No result is sent back for this action; returning true only tells Cordova that the
            // action was handled.
            Redirect.startLogin(getActivity());
            return true;
        }
        // Returning false makes Cordova report the action to the caller as unrecognised.
        return false;
    }

    protected Activity getActivity() {
        return cordova.getActivity();
    }
}
