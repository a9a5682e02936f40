/*
 * Wraps another RequestBody, passing through its content type and length, and sends its bytes
 * through an UploadProgressSink so the listener sees upload progress. writeTo builds a fresh
 * counting sink on every call, so the count starts from zero each time the body is written.
 */
package app.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Sink;
import okio.BufferedSink;
import okio.Okio;

public final class UploadRequestBody extends RequestBody {
    public RequestBody delegate;
    public UploadManager.UploadListener listener;

    public UploadRequestBody(RequestBody delegate, UploadManager.UploadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(progressSink);
        // The buffered sink holds written bytes until it is flushed; without this, the tail of the
        // body would never reach the underlying sink or be counted toward progress.
        progressSink.flush();
    }

    public final Sink wrapSink(Sink sink) {
        return new UploadProgressSink(this, sink);
    }

    /**
     * Static read access to the listener for UploadProgressSink, which checks for null before each
     * report.
     */
    public static UploadManager.UploadListener getListener(UploadRequestBody requestBody) {
        return requestBody.listener;
    }


}
