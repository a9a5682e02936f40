package com.hikvision.security.support.bean;

/**
 * Payment reply: the code and message of BaseBean; errcode and data are passed on exactly as received.
 */
public class PayBean extends BaseBean {
    public String errcode;
    public String data;

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }
}
