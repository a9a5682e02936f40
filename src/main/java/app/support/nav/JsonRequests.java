/*
 * Runs blocking HTTP calls through a shared HttpUtils client and turns the JSON body into a Base
 * subclass of the requested type, giving null on any failure.
 */
package app.support.nav;

import com.hikvision.json.Base;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.common.util.json.JsonParser;
import app.log.Logger;
import app.http.HttpClientHolder;

public class JsonRequests {


    public static <T extends Base> T post(String url, Class<T> klass, RequestParams cp) {
        return request(url, HttpRequest.HttpMethod.POST, cp, klass);
    }

    // Sends the request synchronously and parses the body; the outcome is always logged.
    public static <T extends Base> T request(String url, HttpRequest.HttpMethod method, RequestParams cp, Class<T> klass) {
        // These are declared outside the try so the finally block can log them. json stays empty
        // if sending or reading failed, and base stays null if parsing failed.
        Base base = null;
        String json = "";
        HttpUtils httpUtils = HttpClientHolder.INSTANCE.get();
        try {
            ResponseStream stream = httpUtils.sendSync(method, url, cp);
            json = stream.readString();
            base = JsonParser.parse(json, klass);
            // The cast is unchecked and relies on JsonParser.parse returning an instance of klass.
            return (T) base;
        } catch (Exception e) {
            Logger.tag(klass.getName()).error(e);
        } finally {
            Logger.logPairs(klass.getName(), "url", url,
                    "request result", (base != null) ? base.getLogger() : "result is null",
                    "json", json);
        }
        return null;
    }
}
