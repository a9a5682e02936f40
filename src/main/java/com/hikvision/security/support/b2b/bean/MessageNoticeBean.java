/*
 * Models a Gson-decoded notice list response: a success flag, code and message, four paging values
 * left as untyped Object, and the notices themselves as a list of lists of DataBean.
 * objectFromData parses a whole response string, and DataBean.objectFromData parses a single
 * record, each with a fresh Gson instance. Implementing ItemTypeProvider lets the whole response
 * stand as one item in a load-more adapter, and it always reports type 1.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import app.ui.loadmore.adapter.ItemTypeProvider;

import java.util.List;

public class MessageNoticeBean implements ItemTypeProvider {

    public String code;
    public String message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a Double for a number
     * (3 becomes 3.0), a String for text, or null when the key is absent. Callers must check the
     * type before casting.
     */
    public Object pageIndex;
    public Object pageSize;
    public boolean success;
    public Object totalPage;
    public Object totalRecord;
    /**
     * Gson expects an array of arrays here. For example, [[{...},{...}],[{...}]] yields two inner
     * lists holding two records and one record, while a flat array of objects fails to parse.
     */
    public List<List<DataBean>> data;

    /**
     * Throws Gson's JsonSyntaxException on malformed text and returns null for null or empty
     * input, so callers should check for both before reading fields.
     */
    public static MessageNoticeBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageNoticeBean.class);
    }

    public String getCode() {
        return code;
    }

    public List<List<DataBean>> getData() {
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

    public void setData(List<List<DataBean>> data) {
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

    public static class DataBean {

        public String dateStr;
        public String dateTimeStr;
        /**
         * Numeric primitive fields such as this stay 0 when the key is missing from the JSON, so a
         * real 0 cannot be told apart from an absent value.
         */
        public long gmtCreate;
        public long gmtModify;
        public int id;
        public int isTop;
        public int productGroup;
        public int site;
        public String summary;
        public String title;
        public int type;


        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getDateTimeStr() {
            return dateTimeStr;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public int getId() {
            return id;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getProductGroup() {
            return productGroup;
        }

        public int getSite() {
            return site;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setDateTimeStr(String dateTimeStr) {
            this.dateTimeStr = dateTimeStr;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setProductGroup(int productGroup) {
            this.productGroup = productGroup;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Returns the constant 1 whatever the content, so every MessageNoticeBean is the same single
     * view type to the adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
