/*
 * Gives every instance the same UUID through a static field. The first constructor call in a
 * process loads the UUID from the preferences, or derives it and stores it if none is saved. Later
 * calls and getDeviceUuid only read the field.
 */
package com.hikvision.security.support.common.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID for this device: made once from the ANDROID_ID (a random one when there is none) and
 * kept in the app's preferences.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static UUID uuid;

    public DeviceUuidFactory(Context context) {
        // Locking on the class stops two threads from both finding uuid null and making two
        // different values.
        synchronized (DeviceUuidFactory.class) {
            if (uuid == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
                String id = prefs.getString(PREFS_DEVICE_ID, null);
                if (id != null) {
                    uuid = UUID.fromString(id);
                } else {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // nameUUIDFromBytes gives a name-based UUID, so the same ANDROID_ID always
                    // yields the same value; randomUUID is only the fallback.
                    uuid = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
                    // apply writes in the background; the static field already holds the value, so
                    // this process does not wait on the write.
                    prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
