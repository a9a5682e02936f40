/*
 * Holds a parsed notice reply: a code beside one DataBean with title, summary, date-time and
 * content. dateTimeStr is kept as received text rather than a date type, and nothing here checks
 * any field.
 */
package com.hikvision.security.support.b2b.bean;

/**
 * One notice, as its detail page shows it.
 */
public class NoticeDetailBean {
    public String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String summary;
        public String dateTimeStr;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDateTimeStr() {
            return dateTimeStr;
        }

        public String getContent() {
            return content;
        }
    }
}
