/*
 * Holds one parsed page of messages as a list of DataBean rows. Each row has an id, a title and a
 * date already given as text in dateStr. data stays null if the reply fills nothing.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * A page of the message centre's messages.
 */
public class MessageCenterBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String title;
        public String dateStr;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDateStr() {
            return dateStr;
        }
    }
}
