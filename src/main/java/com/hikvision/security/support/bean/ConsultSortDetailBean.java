package com.hikvision.security.support.bean;

/**
 * Reply of the article category summary: its reads, likes and article count.
 */
public class ConsultSortDetailBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int readCount;
        public int goodCount;
        public int articleCount;

        public int getReadCount() {
            return readCount;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public int getArticleCount() {
            return articleCount;
        }
    }
}
