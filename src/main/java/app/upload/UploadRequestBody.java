package app.upload;

import java.io.IOException;

import o.F;
import o.Q;

import p.A;
import p.h_2;
import p.t_2;

public final class UploadRequestBody extends Q {
    public Q delegate;
    public UploadManager.UploadListener listener;

    public UploadRequestBody(Q delegate, UploadManager.UploadListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public F b() {
        return delegate.b();
    }

    @Override
    public long a() throws IOException {
        return delegate.a();
    }

    @Override
    public void a(h_2 sink) throws IOException {
        // Every write by the delegate passes through an UploadProgressSink, which reports progress
        // to the listener.
        h_2 progressSink = t_2.a(wrapSink(sink));
        delegate.a(progressSink);
        // This flushes what is buffered in progressSink once the delegate has finished writing.
        progressSink.flush();
    }

    public final A wrapSink(A sink) {
        return new UploadProgressSink(this, sink);
    }

    public static UploadManager.UploadListener getListener(UploadRequestBody requestBody) {
        return requestBody.listener;
    }


}
