// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): a cookie store kept in SharedPreferences.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    private final SharedPreferences cookiePrefs;
    private final ConcurrentHashMap<String, Cookie> cookies = new ConcurrentHashMap<String, Cookie>();

    public PreferencesCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) && entry.getValue() instanceof String) {
                Cookie cookie = decodeCookie((String) entry.getValue());
                if (cookie != null) {
                    cookies.put(entry.getKey().substring(COOKIE_NAME_PREFIX.length()), cookie);
                }
            }
        }
        clearExpired(new Date());
    }

    @Override
    public void addCookie(Cookie cookie) {
        String name = cookie.getName() + cookie.getDomain();
        if (cookie.isExpired(new Date())) {
            cookies.remove(name);
            cookiePrefs.edit().remove(COOKIE_NAME_PREFIX + name).apply();
        } else {
            cookies.put(name, cookie);
            String encoded = encodeCookie(cookie);
            if (encoded != null) {
                cookiePrefs.edit().putString(COOKIE_NAME_PREFIX + name, encoded).apply();
            }
        }
    }

    @Override
    public List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public boolean clearExpired(Date date) {
        boolean cleared = false;
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().isExpired(date)) {
                it.remove();
                editor.remove(COOKIE_NAME_PREFIX + entry.getKey());
                cleared = true;
            }
        }
        if (cleared) {
            editor.apply();
        }
        return cleared;
    }

    @Override
    public void clear() {
        cookies.clear();
        cookiePrefs.edit().clear().apply();
    }

    /**
     * Writes Base64 of the serialized Cookie, where xUtils 2 writes a hex string of its own
     * serializable wrapper.
     */
    private static String encodeCookie(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(cookie);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private static Cookie decodeCookie(String encoded) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            return (Cookie) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return null;
        }
    }
}
