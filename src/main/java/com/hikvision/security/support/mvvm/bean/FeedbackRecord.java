/*
 * Holds a paged list of feedback records parsed from JSON with Gson. The top-level object wraps
 * one DataBean, which carries the paging counters, the query parameters as echoed back
 * (ParamsBean), and the list of ItemsBean entries. Each class has its own static objectFromData,
 * so a caller can parse the full response or any nested fragment directly. Gson matches JSON keys
 * to the public field names, and a key missing from the JSON leaves its field at 0, false or null.
 */
package com.hikvision.security.support.mvvm.bean;

import com.google.gson.Gson;
import com.hikvision.security.support.bean.BaseBean;

import java.util.List;

/**
 * @description 满意度记录bean
 */
public class FeedbackRecord extends BaseBean {

    /**
     * Null when the response JSON has no data key, so callers of getData() must check before
     * reading paging or items.
     */
    public DataBean data;

    /**
     * Creates a new Gson instance on each call. A null input string returns null, and malformed
     * JSON throws JsonSyntaxException instead of returning a partial object.
     */
    public static FeedbackRecord objectFromData(String s) {
        return new Gson().fromJson(s, FeedbackRecord.class);
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. The counters (start, end, pageNumber, pageSize, pageCount, total) are
     * stored exactly as the server sends them, and nothing here checks them against the size of
     * items.
     */
    public static class DataBean {
        public int end;
        public boolean first;
        public List<ItemsBean> items;
        public boolean last;
        /**
         * Declared as Object, so Gson fills it with whatever JSON shape arrives (a map, list,
         * number or string), and readers must check the runtime type.
         */
        public Object obj;
        public int pageCount;
        public int pageNumber;
        public int pageSize;
        public ParamsBean params;
        public int start;
        public int total;

        /**
         * Parses a JSON object that already is the data section itself, not the full response that
         * wraps it.
         */
        public static DataBean objectFromData(String s) {
            return new Gson().fromJson(s, DataBean.class);
        }

        public int getEnd() {
            return this.end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public boolean isFirst() {
            return this.first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public List<ItemsBean> getItems() {
            return this.items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isLast() {
            return this.last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public Object getObj() {
            return this.obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public int getPageCount() {
            return this.pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageNumber() {
            return this.pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public ParamsBean getParams() {
            return this.params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public int getStart() {
            return this.start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getTotal() {
            return this.total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One feedback entry. Both timestamp fields are kept as raw values, not parsed into dates.
         */
        public static class ItemsBean {
            public String answer;
            public String feedback;
            public String id;
            public String timestamp;
            /**
             * Typed as Object like obj, so its runtime type depends on the JSON value Gson meets.
             */
            public Object timestamp2;

            public static ItemsBean objectFromData(String s) {
                return new Gson().fromJson(s, ItemsBean.class);
            }

            public String getFeedback() {
                return this.feedback;
            }

            public void setFeedback(String feedback) {
                this.feedback = feedback;
            }

            public String getId() {
                return this.id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTimestamp() {
                return this.timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getAnswer() {
                return this.answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public Object getTimestamp2() {
                return this.timestamp2;
            }

            public void setTimestamp2(Object timestamp2) {
                this.timestamp2 = timestamp2;
            }
        }

        /**
         * The query parameters as sent back by the server. Note that start is a String while end
         * is an int, so the two keys arrive in different shapes.
         */
        public static class ParamsBean {
            public int end;
            public String mobile;
            public String start;

            public static ParamsBean objectFromData(String s) {
                return new Gson().fromJson(s, ParamsBean.class);
            }

            public String getStart() {
                return this.start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public int getEnd() {
                return this.end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public String getMobile() {
                return this.mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
