/*
 * Parses with Gson a reply holding a code, a message, a success flag and one object with three
 * counts.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

public class ModuleCountBean {

    public String code;
    public DataBean data;
    public String message;
    /**
     * False when the key is absent, so a reply without it reads as unsuccessful.
     */
    public boolean success;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed text.
     */
    public static ModuleCountBean objectFromData(String str) {

        return new Gson().fromJson(str, ModuleCountBean.class);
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

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Three ints, each 0 when its key is missing, so a zero count and an absent one look the same.
     */
    public static class DataBean {

        public int collectCount;
        public int orderCount;
        public int reserveCount;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getReserveCount() {
            return reserveCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setReserveCount(int reserveCount) {
            this.reserveCount = reserveCount;
        }
    }
}
