package com.hikvision.security.support.bean;

/**
 * The plain reply of the older services: a code ("0" when the request succeeded) and a message.
 */
public class BaseBean {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean resultIsOk() {
        return "0".equals(code);
    }
}
