// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): runs one request off the main thread and reports to its callback on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });

    private final HttpClient client;
    private final HttpContext context;
    private final String charset;
    private final RequestCallBack<T> callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile HttpRequest request;
    private volatile boolean cancelled;
    private volatile boolean finished;

    public HttpHandler(HttpClient client, HttpContext context, String charset, RequestCallBack<T> callBack) {
        this.client = client;
        this.context = context;
        this.charset = charset;
        this.callBack = callBack;
    }

    public void start(final HttpRequest.HttpMethod method, final String url, final RequestParams params) {
        post(() -> callBack.onStart());
        EXECUTOR.execute(() -> run(method, url, params));
    }

    @SuppressWarnings("unchecked")
    private void run(HttpRequest.HttpMethod method, String url, RequestParams params) {
        try {
            request = new HttpRequest(method, url);
            request.setRequestParams(params);
            if (cancelled) {
                return;
            }
            HttpResponse response = client.execute(request, context);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() >= 300) {
                EntityUtils.consumeQuietly(response.getEntity());
                fail(new HttpException(status.getStatusCode(), status.getReasonPhrase()), status.getReasonPhrase());
                return;
            }
            // The body is read in one go with no onLoading calls, whereas xUtils 2 reports
            // progress through onLoading while it reads.
            final String result = new ResponseStream(response, charset).readString();
            finish(() -> callBack.onSuccess(new ResponseInfo<T>((T) result)));
        } catch (IOException | IllegalArgumentException e) {
            fail(new HttpException(e), e.getMessage());
        }
    }

    private void fail(final HttpException error, final String msg) {
        finish(() -> callBack.onFailure(error, msg));
    }

    private void finish(final Runnable report) {
        post(() -> {
            if (!cancelled && !finished) {
                finished = true;
                report.run();
            }
        });
    }

    private void post(Runnable runnable) {
        if (callBack != null) {
            mainHandler.post(runnable);
        }
    }

    public void cancel(boolean mayInterruptIfRunning) {
        if (cancelled || finished) {
            return;
        }
        cancelled = true;
        HttpRequest running = request;
        if (running != null) {
            running.abort();
        }
        post(() -> callBack.onCancelled());
    }
}
