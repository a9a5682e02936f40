/*
 * Opens a new Cordova web view page from a JSON request holding url, title and isHeader, passing
 * them to Redirect with the host activity.
 */
package com.hikvision.security.support.cordova;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hikvision.common.logger.Logger;
import util.text.StringUtils;
import com.hikvision.security.support.common.Redirect;

import org.apache.cordova.ActivityPlugin;

public class WebViewPlugin extends ActivityPlugin {

    private Logger LOGGER = Logger.getLogger(WebViewPlugin.class);

    @Override
    public void startActivityForResult(String args, String data) {
        try {
            if (StringUtils.isNotEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                String url = jsonObject.getString("url");
                String title = jsonObject.getString("title");
                // getBoolean yields a Boolean, so a missing isHeader fails on unboxing; this or
                // any parse error is only logged, and nothing opens.
                boolean isHeader = jsonObject.getBoolean("isHeader");

                Redirect.startCordovaWebviewWithUrl(getActivity(), isHeader, title, url);
            }
        } catch (Exception e) {
            LOGGER.error("webviewPlugin", e);
        }
    }

}
