// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): a request of any method that may carry a body.
package com.lidroid.xutils.http.client;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;

import java.net.URI;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

    private final HttpMethod method;

    public HttpRequest(HttpMethod method, String uri) {
        this.method = method;
        setURI(URI.create(uri));
    }

    public void setRequestParams(RequestParams params) {
        if (params == null) {
            return;
        }
        if (!params.getQueryStringParams().isEmpty()) {
            String uri = getURI().toString();
            String query = URLEncodedUtils.format(params.getQueryStringParams(), params.getCharset());
            setURI(URI.create(uri + (getURI().getRawQuery() == null ? "?" : "&") + query));
        }
        setEntity(params.getEntity());
    }

    @Override
    public String getMethod() {
        return method.toString();
    }

    /**
     * Only GET and POST; xUtils 2 also offers PUT, DELETE, HEAD and other methods.
     */
    public enum HttpMethod {
        GET, POST
    }
}
