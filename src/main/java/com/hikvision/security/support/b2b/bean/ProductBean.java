/*
 * Holds one parsed page of products as a list of DataBean rows with a title, picture and price.
 * Unlike the mall beans, price here is a double rather than a string.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * A page of B2B products.
 */
public class ProductBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public double price;
        public String picUrl;

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
