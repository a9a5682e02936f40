// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): HTTP over Apache HttpClient 4.5, as the library did.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.DefaultSSLSocketFactory;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

public class HttpUtils {

    private static final int DEFAULT_CONN_TIMEOUT = 15 * 1000;
    private static final String DEFAULT_CHARSET = "UTF-8";

    private final DefaultHttpClient httpClient;
    private final HttpContext httpContext = new BasicHttpContext();

    /**
     * No retry handler or gzip interceptors are set, unlike xUtils 2, which retries failed
     * requests and asks for and unpacks gzip bodies.
     */
    public HttpUtils() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, DEFAULT_CONN_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, DEFAULT_CONN_TIMEOUT);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8 * 1024);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, DEFAULT_CHARSET);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        schemeRegistry.register(new Scheme("https", 443, DefaultSSLSocketFactory.getSocketFactory()));
        httpClient = new DefaultHttpClient(new PoolingClientConnectionManager(schemeRegistry), params);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        HttpHandler<T> handler = new HttpHandler<T>(httpClient, new BasicHttpContext(httpContext),
                DEFAULT_CHARSET, callBack);
        handler.start(method, url, params);
        return handler;
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
        return sendSync(method, url, null);
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws HttpException {
        try {
            HttpRequest request = new HttpRequest(method, url);
            request.setRequestParams(params);
            HttpResponse response = httpClient.execute(request, new BasicHttpContext(httpContext));
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() >= 300) {
                EntityUtils.consumeQuietly(response.getEntity());
                throw new HttpException(status.getStatusCode(), status.getReasonPhrase());
            }
            return new ResponseStream(response, DEFAULT_CHARSET);
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpException(e);
        }
    }
}
