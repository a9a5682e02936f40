/*
 * Holds a JSON response envelope: code, message, a success flag, paging fields typed as Object,
 * and a nested DataBean with two integer coupon figures. objectFromData creates a new Gson on each
 * call and maps JSON keys onto the public fields by name. The getters and setters only read and
 * write those fields.
 */
package com.hikvision.b2b.bean;

import com.google.gson.Gson;

public class CouponNumBean {

    public String code;
    public DataBean data;
    public String message;
    /**
     * Typed as Object so any JSON value is accepted here. A JSON number comes back as a Double,
     * and null or a missing key leaves the field null.
     */
    public Object pageIndex;
    public Object pageSize;
    /**
     * A missing "success" key leaves this false, the primitive default.
     */
    public boolean success;
    public Object totalPage;
    public Object totalRecord;

    public static CouponNumBean objectFromData(String str) {

        // A null input gives null; malformed JSON makes Gson throw a JsonSyntaxException.
        return new Gson().fromJson(str, CouponNumBean.class);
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

    public void setData(DataBean data) {
        this.data = data;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Both fields are primitive ints, so an absent key reads back as 0, the same as a real zero.
     */
    public static class DataBean {

        public int couponNum;
        public int couponStatus;

        public static DataBean objectFromData(String str) {

            // Expects the JSON of the inner object alone, not the whole envelope.
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCouponNum() {
            return couponNum;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }
    }
}
