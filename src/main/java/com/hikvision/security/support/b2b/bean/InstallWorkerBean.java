/*
 * Gson model of a response with a code, a message and one data object holding an int status and a
 * string t. objectFromData at either level parses a JSON string with a new Gson; keys absent from
 * the JSON leave the strings and data null and status 0.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

public class InstallWorkerBean {

    public String   code;
    public DataBean data;
    public String   message;

    public static InstallWorkerBean objectFromData(String str) {

        return new Gson().fromJson(str, InstallWorkerBean.class);
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Stays 0 when the key is missing.
         */
        public int    status;
        public String t;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getStatus() {
            return status;
        }

        public String getT() {
            return t;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
