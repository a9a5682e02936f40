// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the error of a failed request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(int statusCode, String reasonPhrase) {
        super(statusCode + " " + reasonPhrase);
    }
}
