// Stand-in for FlutterBoost 1.x (not served by Maven Central): the URL helper the app uses.
package com.idlefish.flutterboost;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Appends, as query parameters, the entries of every map-valued entry of urlParams; values
     * that are maps or lists go as JSON, null values are left out, all are URL-encoded.
     */
    public static String assembleUrl(String url, Map<String, Object> urlParams) {
        StringBuilder target = new StringBuilder(url);
        if (urlParams == null || urlParams.isEmpty()) {
            return target.toString();
        }
        if (target.indexOf("?") < 0) {
            target.append('?');
        }
        for (Object group : urlParams.values()) {
            if (!(group instanceof Map)) {
                continue;
            }
            for (Map.Entry<?, ?> param : ((Map<?, ?>) group).entrySet()) {
                Object value = param.getValue();
                if (value == null) {
                    continue;
                }
                String text = value instanceof Map || value instanceof List ? JSON.toJSONString(value) : String.valueOf(value);
                if (target.charAt(target.length() - 1) != '?') {
                    target.append('&');
                }
                target.append(param.getKey()).append('=').append(encode(text));
            }
        }
        return target.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
