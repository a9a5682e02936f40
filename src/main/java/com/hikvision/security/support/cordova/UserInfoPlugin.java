/*
 * Answers the Cordova action "getUserInfo" by copying the current user's profile fields into a
 * JSON object and sending it back through the callback. The application and user are fetched when
 * the plugin is built, again in initialize, and once more on every call, so the reply reflects the
 * user held at call time.
 */
package com.hikvision.security.support.cordova;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.bean.User;
import com.hikvision.security.support.main.SecurityApplication;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPlugin extends CordovaPlugin {
    public static final String TAG = "UserInfo";
    private Logger LOGGER = Logger.getLogger(UserInfoPlugin.class);

    private SecurityApplication app = SecurityApplication.getInstance();

    private User user = app.getUser_2();

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        app = SecurityApplication.getInstance();
        user = app.getUser_2();
    }

    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext) throws JSONException {
        boolean ret;

        // Any other action returns false, which Cordova reports to the caller as an invalid
        // action, and no result is sent.
        if (action.equals("getUserInfo")) {
            user = app.getUser_2();
            JSONObject o = new JSONObject();
            o.put("mobile", user.getMobile());//手机号
            o.put("company", user.getCompany());//公司名称
            o.put("name", user.getName());//用户名
            o.put("phone", user.getPhone());//联系方式
            o.put("address", user.getAddress());//公司地址
            o.put("usertype", user.getUsertype());//用户类型

            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, o);
            // Keeping the callback leaves the JavaScript side's callback registered after this OK
            // result.
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);

            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }
}
