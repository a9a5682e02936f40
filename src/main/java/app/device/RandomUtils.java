/*
 * Produces stable identifiers for the device and caches each in PrefsHelper, so later calls return
 * the stored value without touching system services. getDeviceId tries sources in a fixed order:
 * the telephony device ID when READ_PHONE_STATE is granted, then a network hardware address from
 * getWifiMac, then the SIM serial number, then a random UUID that getRandomUuid stores under its
 * own key. getAnonymousId is a separate chain that uses ANDROID_ID and falls back to a fresh UUID.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.cache.PrefsHelper;
import app.context.AppContextHolder;

import com.orhanobut.logger.Logger;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

public class RandomUtils {


    /**
     * 获取设备标识，生成后会缓存
     */
    public static String getDeviceId(Context context) {
        // A cached value wins over every source below, so the ID does not change once stored
        // unless the preference is cleared.
        String recordDeviceId = PrefsHelper.INSTANCE.getString("device_id");

        if (!TextUtils.isEmpty(recordDeviceId)) {
            return recordDeviceId;
        }

        StringBuilder deviceId = new StringBuilder();
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // The permission check uses the Application context from AppContextHolder, not the
            // passed context. Without the grant the telephony ID is skipped, since that call
            // requires the permission.
            boolean permissionGranted = ContextCompat.checkSelfPermission(AppContextHolder.getApplication().getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted) {
                String device = tm.getDeviceId();
                if (!TextUtils.isEmpty(device)) {
                    deviceId.append("imei:");
                    deviceId.append(device);
                    PrefsHelper.INSTANCE.putString("device_id", deviceId.toString());
                    return deviceId.toString();
                }
            }
            String wifiMacAddress = getWifiMac(context);
            if (!TextUtils.isEmpty(wifiMacAddress)) {
                deviceId.append("wifi:");
                deviceId.append(wifiMacAddress);
                PrefsHelper.INSTANCE.putString("device_id", deviceId.toString());
                return deviceId.toString();
            }

            // This value is the SIM serial number, tried only when the telephony ID and the
            // hardware address both came back empty.
            String androidId = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(androidId)) {
                deviceId.append("");
                deviceId.append(androidId);
                PrefsHelper.INSTANCE.putString("device_id", deviceId.toString());
                return deviceId.toString();
            }

            String uuid = getRandomUuid();

            deviceId.append("");
            deviceId.append(uuid);
            PrefsHelper.INSTANCE.putString("device_id", deviceId.toString());
            return deviceId.toString();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        deviceId.append("");
        deviceId.append(getRandomUuid());

        PrefsHelper.INSTANCE.putString("device_id", deviceId.toString());
        return deviceId.toString();
    }

    public static String getRandomUuid() {
        // The UUID is cached under a key separate from device_id, so the same UUID is reused even
        // if device_id is built again.
        String uuid = PrefsHelper.INSTANCE.getString("device_id_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefsHelper.INSTANCE.putString("device_id_uuid", uuid);
        }
        return uuid;
    }

    public static String getWifiMac(Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("");
            // Falls back to the wlan0 interface when the first lookup finds nothing. An empty
            // result means no address, which makes getDeviceId move on to the next source.
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }
            byte[] address = networkInterface.getHardwareAddress();
            if (address == null) {
                return "";
            }

            for (byte anAddress : address) {
                stringBuffer.append(String.format("", anAddress));
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
            return stringBuffer.toString();

        } catch (SocketException e) {
            Logger.d(e.getMessage());
        }

        return "";
    }


    /**
     * 获取匿名ID
     */
    @SuppressLint("HardwareIds")
    public static String getAnonymousId() {
        String recordedId = PrefsHelper.INSTANCE.getString("anonymous_id");
        // A stored ID is returned as is; otherwise ANDROID_ID is read and, if that is empty,
        // replaced by a random UUID before being cached.
        if (!recordedId.isEmpty()) {
            return recordedId;
        }
        try {
            recordedId = Settings.Secure.getString(AppContextHolder.getApplication().getApplicationContext().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        if (recordedId.isEmpty()) {
            recordedId = UUID.randomUUID().toString();
        }
        PrefsHelper.INSTANCE.putString("anonymous_id", recordedId);
        return recordedId;
    }
}
