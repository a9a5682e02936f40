/*
 * Models a flash-sale list response that Gson parses from JSON. It holds a status envelope
 * (success, code and message), untyped paging fields, and a list of DataBean sale entries, each
 * with its own goods pictures. DataBean implements ItemTypeProvider, so a list adapter can choose
 * a row layout for each entry from its remaining seconds and remaining stock. The reminder flag
 * drives a matched set of label, text color and background color resource.
 */
package com.hikvision.security.support.b2b.bean;

import android.graphics.Color;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import app.ui.loadmore.adapter.ItemTypeProvider;

import java.util.List;

public class SecKillBean {

    public String code;
    public String message;
    /**
     * These paging fields are typed as Object, so Gson fills each with whatever JSON type arrives:
     * a Double for numbers, a String for strings, or null. Callers must check the type before
     * casting.
     */
    public Object pageIndex;
    public Object pageSize;
    public Object totalPage;
    public Object totalRecord;
    public boolean success;
    /**
     * Null when the JSON lacks a data key, because Gson leaves absent fields at their default.
     */
    public List<DataBean> data;

    /**
     * Builds a new Gson per call and maps the whole string; malformed JSON raises Gson's parse
     * exception.
     */
    public static SecKillBean objectFromData(String str) {
        return new Gson().fromJson(str, SecKillBean.class);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getPageIndex() {
        return pageIndex;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageIndex(Object pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean  implements ItemTypeProvider {

        public String costTimes;
        public String dateEndStr;
        public String dateStartStr;
        public double disCount;
        public int followNum;
        public int id;
        public int num;
        public int numRest;
        public String picUrl;
        public double priceNow;
        public double priceOld;
        public boolean remindStatus;
        /**
         * Compared with zero in getItemType, together with numRest, to pick the row type.
         */
        public int restSeconds;
        public int restSecondsEnd;
        public String subTitle;
        public String title;
        public boolean userAllow;
        public boolean userAmountValid;
        /**
         * Each entry holds only a picture URL.
         */
        public List<GoodsBean> goods;

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getCostTimes() {
            return costTimes;
        }

        public String getDateEndStr() {
            return dateEndStr;
        }

        public String getDateStartStr() {
            return dateStartStr;
        }

        public double getDisCount() {
            return disCount;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public int getNumRest() {
            return numRest;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public double getPriceNow() {
            return priceNow;
        }

        public double getPriceOld() {
            return priceOld;
        }

        public boolean isRemindStatus() {
            return remindStatus;
        }

        public int getRestSeconds() {
            return restSeconds;
        }

        public int getRestSecondsEnd() {
            return restSecondsEnd;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isUserAllow() {
            return userAllow;
        }

        public boolean isUserAmountValid() {
            return userAmountValid;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setCostTimes(String costTimes) {
            this.costTimes = costTimes;
        }

        public void setDateEndStr(String dateEndStr) {
            this.dateEndStr = dateEndStr;
        }

        public void setDateStartStr(String dateStartStr) {
            this.dateStartStr = dateStartStr;
        }

        public void setDisCount(double disCount) {
            this.disCount = disCount;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setNumRest(int numRest) {
            this.numRest = numRest;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPriceNow(double priceNow) {
            this.priceNow = priceNow;
        }

        public void setPriceOld(double priceOld) {
            this.priceOld = priceOld;
        }

        public void setRemindStatus(boolean remindStatus) {
            this.remindStatus = remindStatus;
        }

        public void setRestSeconds(int restSeconds) {
            this.restSeconds = restSeconds;
        }

        public void setRestSecondsEnd(int restSecondsEnd) {
            this.restSecondsEnd = restSecondsEnd;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAllow(boolean userAllow) {
            this.userAllow = userAllow;
        }

        public void setUserAmountValid(boolean userAmountValid) {
            this.userAmountValid = userAmountValid;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Returns 2 when restSeconds is 0 and stock remains, 3 when restSeconds is 0 and numRest
         * is 0, and 1 otherwise, including for any non-zero restSeconds. For example, restSeconds
         * 0 with numRest 5 gives 2, and restSeconds 120 with numRest 0 gives 1. A negative numRest
         * with restSeconds 0 also gives 1.
         */
        @Override
        public int getItemType() {
            if (getRestSeconds() == 0 && getNumRest() > 0) {
                return 2;
            } else if (getRestSeconds() == 0 && getNumRest() == 0) {
                return 3;
            } else {
                return 1;
            }
        }

        /**
         * The label toggles on remindStatus. getTextColor and background read the same flag, so
         * all three must change together.
         */
        public String getTextContent() {
            return isRemindStatus() ? "取消提醒" : "提醒我";
        }

        public int getTextColor() {
            // Returns a full-alpha ARGB int while a reminder is set, otherwise the platform white
            // constant.
            return isRemindStatus() ? 0xffff7209 : Color.WHITE;
        }

        /**
         * Returns a color resource id rather than a color value, unlike getTextColor, so callers
         * must resolve it before use.
         */
        public int background(){
            return isRemindStatus() ? R.color.color_2eff7209 : R.color.color_ff7209;
        }

        /**
         * Holds a single picture URL for each product shown under a sale entry.
         */
        public static class GoodsBean {

            public String picUrl;

            public static GoodsBean objectFromData(String str) {
                return new Gson().fromJson(str, GoodsBean.class);
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
