/*
 * Holds a JSON response envelope: code, message and a success flag, plus a DataBean with a total
 * and four per-stage order counts. Both classes offer objectFromData, which creates a new Gson on
 * each call. The nested counts can therefore be parsed on their own from the data object's JSON.
 */
package com.hikvision.b2b.bean;

import com.google.gson.Gson;

public class OrderNumBean {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    /**
     * A null input gives null; malformed JSON makes Gson throw a JsonSyntaxException.
     */
    public static OrderNumBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderNumBean.class);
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

    public static class DataBean {

        /**
         * Each count is a primitive int, so a missing key leaves 0. Nothing here ties totalCount
         * to the sum of the other four counts.
         */
        public int preAcceptCount;
        public int preCheckCount;
        public int preDeliverCount;
        public int prePayCount;
        public int totalCount;

        public static DataBean objectFromData(String str) {

            // Expects only the inner object's JSON, for example {"totalCount":3}; given the full
            // envelope, Gson finds none of these keys and leaves every count 0.
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getPreAcceptCount() {
            return preAcceptCount;
        }

        public int getPreCheckCount() {
            return preCheckCount;
        }

        public int getPreDeliverCount() {
            return preDeliverCount;
        }

        public int getPrePayCount() {
            return prePayCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPreAcceptCount(int preAcceptCount) {
            this.preAcceptCount = preAcceptCount;
        }

        public void setPreCheckCount(int preCheckCount) {
            this.preCheckCount = preCheckCount;
        }

        public void setPreDeliverCount(int preDeliverCount) {
            this.preDeliverCount = preDeliverCount;
        }

        public void setPrePayCount(int prePayCount) {
            this.prePayCount = prePayCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
