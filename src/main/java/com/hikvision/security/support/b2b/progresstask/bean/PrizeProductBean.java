/*
 * Holds a response whose data is a list, not a single object. Each entry has a product name, an
 * image path, an int count and a price kept as a String.
 */
package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 奖品商品: the products a reward scale gives.
 */
public class PrizeProductBean {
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
        public String productName;
        public String productImagePath;
        public int productCount;
        public String price;

        public String getProductName() {
            return productName;
        }

        public String getProductImagePath() {
            return productImagePath;
        }

        public int getProductCount() {
            return productCount;
        }

        /**
         * price is text, so it must be parsed before it is multiplied by productCount or summed
         * across entries.
         */
        public String getPrice() {
            return price;
        }
    }

}
