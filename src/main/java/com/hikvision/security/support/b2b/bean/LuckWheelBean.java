package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * 积分抽奖: the prizes of the lucky wheel.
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
        public String activeName;
        public String picUrl;
        public int coin;
        public int drawable;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getActiveName() {
            return activeName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getCoin() {
            return coin;
        }

        public int getDrawable() {
            return drawable;
        }
    }
}
