/*
 * Holds the parsed article detail reply: BaseBean gives code and message, and data is a single
 * DataBean, not a list. It has the article's title, date and body text, its category id and name,
 * its like, comment and collection counts, and its image list, all with getters only.
 */
package com.hikvision.security.support.bean;

import java.util.List;

/**
 * Reply of the article detail request: the article, its category, counts and images.
 */
public class ConsultDetailBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String wz_title;
        public String wz_date;
        public String wz_desc;
        public int class_id;
        public String class_name;
        /**
         * The counts are primitive ints, so they read 0 when the reply leaves them out.
         */
        public int goodCount;
        public int commentCount;
        public int collectionCount;
        /**
         * Null unless the reply fills it; the getter returns the list itself.
         */
        public List<String> images;

        public String getWz_title() {
            return wz_title;
        }

        public String getWz_date() {
            return wz_date;
        }

        public String getWz_desc() {
            return wz_desc;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
