/*
 * Gson model of a banner response with a code, a message, a success flag and a list of entries.
 * getData, getActionData and getImgUrl never return null, so callers can iterate and load without
 * null checks; the other getters return fields as stored.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerBean {

    public String code;
    public String message;
    public boolean success;
    /**
     * Null when the JSON has no data key.
     */
    public List<DataBean> data;

    public static HomeBannerBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeBannerBean.class);
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // A missing list yields a new empty ArrayList on each call that is not stored, so adding
        // to it does not change the bean; setData is needed to keep items.
        if (data == null) {
            return new ArrayList<>();
        }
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        public String actionData;
        public int    actionType;
        public String imgType;
        public String imgUrl;
        public String md5;
        public int    systemType;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getActionData() {
            // Null becomes "", and surrounding whitespace is trimmed, so " x " gives "x";
            // setActionData still stores the raw value.
            return actionData == null ? "" : actionData.trim();
        }

        public int getActionType() {
            return actionType;
        }

        public String getImgType() {
            return imgType;
        }

        public String getImgUrl() {
            // Null becomes "", but unlike getActionData the value is not trimmed.
            return imgUrl == null ? "" : imgUrl;
        }

        public String getMd5() {
            return md5;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setActionData(String actionData) {
            this.actionData = actionData;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }
    }
}
