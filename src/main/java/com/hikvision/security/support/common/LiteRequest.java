/*
 * Sends one blocking HTTP request on the calling thread with xUtils HttpUtils.sendSync and parses
 * the response body as JSON into the given Base subclass; doGet and doPost only fix the method and
 * params. Any exception, from the network or from parsing, is logged and swallowed, so callers get
 * null on failure.
 */
package com.hikvision.security.support.common;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.json.Base;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

public class LiteRequest {
    private static Logger LOGGER = Logger.getLogger(LiteRequest.class);

    public static <T extends Base> T doRequest(String url,
                                                HttpRequest.HttpMethod httpMethod, RequestParams params, Class<T> cls) {
        // Starts empty so the log line in finally has a value even when the request throws before
        // the body is read.
        String jsonResult = "";
        T objResult = null;
        HttpUtils httpUtils = new HttpUtils();
        try {
            ResponseStream response = httpUtils.sendSync(httpMethod, url,
                    params);
            jsonResult = response.readString();
            objResult = JsonUtils.parseT(jsonResult, cls);
        } catch (Exception e) {
            LOGGER.debug(cls.getName(), e);
        } finally {
            LOGGER.debug(cls.getName(), "url", url, "request result", objResult != null ? objResult.getLogger()
                    : "result is null", "json", jsonResult);
        }
        return objResult;
    }

    public static <T extends Base> T doGet(String url, Class<T> cls) {
        return doRequest(url, HttpRequest.HttpMethod.GET, null, cls);
    }

    public static <T extends Base> T doPost(String url, Class<T> cls,
                                            RequestParams params) {
        return doRequest(url, HttpRequest.HttpMethod.POST, params, cls);
    }
}
