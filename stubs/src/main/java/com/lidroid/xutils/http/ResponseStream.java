// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the body of a response, read as a stream or a string.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class ResponseStream extends InputStream {

    private final InputStream baseStream;
    private final Charset charset;

    public ResponseStream(HttpResponse baseResponse, String defaultCharset) throws IOException {
        HttpEntity entity = baseResponse.getEntity();
        this.baseStream = entity == null ? new ByteArrayInputStream(new byte[0]) : entity.getContent();
        ContentType contentType = entity == null ? null : ContentType.get(entity);
        this.charset = contentType != null && contentType.getCharset() != null
                ? contentType.getCharset() : Charset.forName(defaultCharset);
    }

    public String readString() throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = baseStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), charset);
        } finally {
            close();
        }
    }

    @Override
    public int read() throws IOException {
        return baseStream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return baseStream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        baseStream.close();
    }
}
