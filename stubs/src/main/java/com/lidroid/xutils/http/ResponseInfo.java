// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the result handed to a request callback.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
