package com.hikvision.json;

/**
 * Common part of the older JSON results: the server's code and message. Code 0 is success and 2
 * a failed authorisation, as in BaseResponse.
 */
public class Base {

    public static final int SUCCESS = BaseResponse.SUCCESS;
    public static final int AUTH_FAILED = BaseResponse.AUTH_FAILED;

    /**
     * Starts at -1 so a missing field is not read as success.
     */
    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOk() {
        return code == SUCCESS;
    }

    public boolean hasNotAuth() {
        return code == AUTH_FAILED;
    }
}
