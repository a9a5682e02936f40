/*
 * Holds a parsed reply in which code and message sit beside the data list, which stays null if
 * nothing fills it. Each row keeps id, coin, status and drawable as ints and its title, label and
 * picture as strings.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * 抽奖活动列表: the lucky-wheel activities under way, each with its picture, title, label and points
 * cost.
 */
public class LuckWheelBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String title;
        public String picUrl;
        /**
         * coin and status are plain ints, so when unset they read as 0; nothing here checks their
         * range.
         */
        public int coin;
        public int status;
        public String activeName;
        public int drawable;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }

        public String getActiveName() {
            return activeName;
        }

        public int getDrawable() {
            return drawable;
        }
    }
}
