/*
 * Cordova plugin that answers a location request from the page with a single Baidu location fix
 * turned into JSON. initialize builds and configures one LocationClient and registers this object
 * as its listener. execute saves the caller's CallbackContext and starts the client;
 * onReceiveLocation sends the fix to that saved context and then stops the client, so each request
 * gets one result. The callbackContext field is shared state: a second request made before the fix
 * arrives replaces it, and only the latest caller receives the answer.
 */
package com.hikvision.security.support.cordova;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hikvision.common.logger.Logger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地理位置操作
 */
public class LocationPlugin extends CordovaPlugin implements BDLocationListener {
    private Logger LOGGER = Logger.getLogger(LocationPlugin.class);
    /**
     * Set by execute and read by onReceiveLocation; it holds only the most recent request's
     * context.
     */
    private CallbackContext callbackContext;
    private LocationClient mLocationClient;

    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        mLocationClient = new LocationClient(cordova.getActivity());
        initLocation();
        mLocationClient.registerLocationListener(this);
    }

    @Override
    public boolean execute(String actionName, String args,
                           CallbackContext callbackContext) throws JSONException {
        if (actionName.equals("getLocationInfo")) { // 获取地理位置

            // Must be saved before the client starts, because the fix arrives later,
            // asynchronously, in onReceiveLocation.
            this.callbackContext = callbackContext;
            startLocation();
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LOGGER.debug("************onReceiveLocation****:" + location.getAddrStr());
        String msg;
        msg = location.getAddrStr();//获取详细地址信息
        JSONObject jsonObject = new JSONObject();
        try {
            // A null address value leaves its key out of the object, since JSONObject.put with
            // null removes the mapping, so the page should treat these keys as optional.
            jsonObject.put("addr", msg);            //地址
            jsonObject.put("province", location.getProvince());
            jsonObject.put("city", location.getCity());
            jsonObject.put("district", location.getDistrict());
            jsonObject.put("street", location.getStreet());
            jsonObject.put("streetnumber", location.getStreetNumber());
            jsonObject.put("lat", location.getLatitude());      //纬度
            jsonObject.put("lng", location.getLongitude());  //经度
        } catch (JSONException e) {
            LOGGER.debug("获取地理位置", e);
        }
        PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObject);
        callbackContext.sendPluginResult(result);
        // Stopping here turns the periodic client into a one-shot request; the next execute call
        // starts it again.
        stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocation();
        mLocationClient.unRegisterLocationListener(this);
    }

    private void
    startLocation() {
        // The isStarted check stops repeated requests from restarting a client that is already
        // running.
        if (null != mLocationClient && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    private void stopLocation() {
        if (null != mLocationClient && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * 初始化 定位client信息
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 100000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        mLocationClient.setLocOption(option);
    }
}
