/*
 * Holds one gift's detail as a response envelope: a status code and message string plus a nested
 * DataBean with the gift's fields. All members are public plain fields with matching getters and
 * setters, and there is no logic or validation. Any field left unset stays null for strings and
 * lists and 0 for the int counters.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

public class GiftDetailBean {

    /**
     * Status of the response as a string; nothing here checks it, so callers decide which value
     * means success before reading data.
     */
    public String code;
    /**
     * Payload of the response; stays null when the source supplies only a code and message.
     */
    public DataBean data;
    public String message;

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

    /**
     * Gift fields of the payload; every int defaults to 0 when absent, so a remainNum of 0 cannot
     * be told apart from a missing value.
     */
    public static class DataBean {

        public String desc;
        public int exchangeTimes;
        public int id;
        public int integralNum;
        public String name;
        public int readNum;
        public int remainNum;
        public String title;
        public int totalNum;
        /**
         * setPicUrls stores the list it is given and getPicUrls returns that same list, so a
         * change made through either one is seen by both.
         */
        public List<String> picUrls;

        public String getDesc() {
            return desc;
        }

        public int getExchangeTimes() {
            return exchangeTimes;
        }

        public int getId() {
            return id;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public String getName() {
            return name;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExchangeTimes(int exchangeTimes) {
            this.exchangeTimes = exchangeTimes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }
    }
}
