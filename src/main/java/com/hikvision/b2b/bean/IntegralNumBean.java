/*
 * Holds a response envelope: a code, a message, an untyped detail value, and a nested DataBean
 * with two integer counts. There is no parsing method here, and the accessors only read and write
 * the public fields.
 */
package com.hikvision.b2b.bean;

public class IntegralNumBean {

    public String code;
    public DataBean data;
    public Object detail;
    public String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Primitive int fields default to 0, so an absent count cannot be told apart from a real zero.
     */
    public static class DataBean {

        public int recentlyNum;
        public int totalNum;

        public int getRecentlyNum() {
            return recentlyNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setRecentlyNum(int recentlyNum) {
            this.recentlyNum = recentlyNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
