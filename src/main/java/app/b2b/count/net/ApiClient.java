/*
 * Each call asks HttpClientHolder for a HttpUtils and sends the request synchronously, so the
 * calling thread blocks until the response stream arrives. The request and requestWithParams
 * methods only forward to get and post.
 */
package app.b2b.count.net;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import app.http.HttpClientHolder;

/**
 * Blocking requests over the app's cookie-aware HttpUtils: GET without parameters, POST with
 * form parameters given as parallel name and value arrays.
 */
public class ApiClient {

    public static ResponseStream get(String url) throws HttpException {
        return HttpClientHolder.INSTANCE.createHttpUtils().sendSync(HttpRequest.HttpMethod.GET, url);
    }

    public static ResponseStream request(String url) throws HttpException {
        return get(url);
    }

    public static ResponseStream post(String url, String[] names, String[] values) throws HttpException {
        RequestParams params = new RequestParams();
        // The loop stops at the shorter array, so extra names or values are dropped. For example,
        // three names with two values send two parameters.
        for (int i = 0; i < names.length && i < values.length; i++) {
            params.addBodyParameter(names[i], values[i]);
        }
        HttpUtils httpUtils = HttpClientHolder.INSTANCE.createHttpUtils();
        return httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
    }

    public static ResponseStream request(String url, String[] names, String[] values) throws HttpException {
        return post(url, names, values);
    }

    public static ResponseStream requestWithParams(String url, String[] names, String[] values) throws HttpException {
        return post(url, names, values);
    }
}
