// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): query and body parameters, sent as a form or multipart.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    /**
     * Always UTF-8; xUtils 2 also takes another charset as a constructor argument.
     */
    private final String charset = "UTF-8";
    private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }

    public String getCharset() {
        return charset;
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryStringParams;
    }

    public HttpEntity getEntity() {
        if (!fileParams.isEmpty()) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                    .setCharset(Charset.forName(charset));
            ContentType text = ContentType.create("text/plain", charset);
            for (NameValuePair param : bodyParams) {
                builder.addTextBody(param.getName(), param.getValue() == null ? "" : param.getValue(), text);
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                builder.addBinaryBody(entry.getKey(), entry.getValue(), ContentType.DEFAULT_BINARY,
                        entry.getValue().getName());
            }
            return builder.build();
        }
        if (!bodyParams.isEmpty()) {
            try {
                return new UrlEncodedFormEntity(bodyParams, charset);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
