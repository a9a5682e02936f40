/*
 * Looks up device identifiers: a telephony device id or the Android ID, an MD5 of a UUID from
 * DeviceUuidFactory, and the Wi-Fi MAC address. getIMEI and getDeviceIdMd5 keep their results in
 * instance fields, so later calls on the same object skip the system lookups, and getInstance
 * hands out one shared object.
 */
package com.hikvision.security.support.common.tool;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.hikvision.common.logger.Logger;
import app.digest.MD5;
import com.hikvision.common.util.StringUtils;

public class TelephMgr

{
    private static final Logger LOGGER = Logger.getLogger(TelephMgr.class);
    private Context            mContext;
    /**
     * Created on the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static TelephMgr   instance;
    private TelephonyManager   telemrg;
    private String             imei  = null;
    private String             deviceIdMd5 = null;

    public TelephMgr(Context ct) {
        this.mContext = ct;
        this.telemrg = (TelephonyManager) mContext
            .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static TelephMgr getInstance(Context ct) {
        if (instance == null) {
            instance = new TelephMgr(ct);
        }
        return instance;
    }

    /**
     * Returns the cached value when it is non-empty; otherwise tries TelephonyManager.getDeviceId
     * and falls back to the ANDROID_ID setting when that throws or yields null.
     */
    public String getIMEI() {
        String value = null;
        if (imei != null && imei.length() > 0) {
            value = imei;
        } else {
            try {
                value = telemrg.getDeviceId();
            } catch (Exception e) {
                value = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (value == null) {
                value = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (StringUtils.isNotEmpty(value)) {
                // short identifiers are hashed to a fixed-length value
                if (value.length() < 10) {
                    value = MD5.getMD5Str(value);
                }
                // Only non-empty values are cached, so an empty result is looked up again on the
                // next call.
                imei = value;
            }
            LOGGER.debug("getIMEI()>>value = " + value);

            // Callers get an empty string rather than null when neither source gives a value.
            if (value == null) {
                value = "";
            }

        }
        return value;
    }

    public String getDeviceIdMd5() {
        String value;
        if(StringUtils.isNotEmpty(deviceIdMd5)){
            value = deviceIdMd5;
        }else {
            // The hash is computed once per object and reused while it is non-empty.
            deviceIdMd5 = MD5.getMD5Str(new DeviceUuidFactory(mContext).getDeviceUuid().toString());
            value = deviceIdMd5;
        }
        return value;
    }

    public String getDeviceId() {
        return getIMEI();
    }

    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // A null MAC address from WifiInfo is reported as an empty string.
        if (info.getMacAddress() == null) {
            return "";
        } else {
            return info.getMacAddress();
        }
    }
}
