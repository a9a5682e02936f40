package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * The mall's product lists: own-brand and other-brand products.
 */
public class MallProductBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<OthPlBean> othPl;

        public List<OthPlBean> getOthPl() {
            return othPl;
        }

        public static class OthPlBean {
            public String title;
            public String price;
            public String picUrl;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
