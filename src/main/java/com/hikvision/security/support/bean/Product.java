/*
 * Models a JSON response with a code, a message and a list of DataBean product records, which Gson
 * parses through the objectFromData factories. Gson maps JSON keys to field names, so a record's
 * image and name come from the keys picUrl and title, though the accessors are getImage and
 * getName. Each call creates a new Gson instance, and malformed input makes fromJson throw a
 * JsonSyntaxException.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 商品列表
 */

public class Product {

    /**
     * Kept as a string, so callers compare status codes as text.
     */
    public String code;
    public String message;
    public List<DataBean> data;

    public static Product objectFromData(String str) {

        return new Gson().fromJson(str, Product.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String skuId;
        public String skuIds;
        /**
         * Stays 0 when the key is missing, because Gson uses the implicit no-argument constructor
         * of this static nested class.
         */
        public double merchantPriceMax = 0;
        public int categoryId;
        public int firstCategoryId;
        public String id;
        public String picUrl;
        public String summary;
        public String title;
        /**
         * Parses a single record, for JSON that holds one object rather than the whole response.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuIds() {
            return skuIds;
        }

        public void setSkuIds(String skuIds) {
            this.skuIds = skuIds;
        }

        /**
         * Reads picUrl, the field that setImage writes.
         */
        public String getImage() {
            return picUrl;
        }

        public void setImage(String image) {
            this.picUrl = image;
        }

        /**
         * Reads title, the field that setName writes.
         */
        public String getName() {
            return title;
        }

        public void setName(String name) {
            this.title = name;
        }

        public double getMerchantPriceMax() {
            return merchantPriceMax;
        }

        public void setMerchantPriceMax(double merchantPriceMax) {
            this.merchantPriceMax = merchantPriceMax;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getFirstCategoryId() {
            return firstCategoryId;
        }

        public void setFirstCategoryId(int firstCategoryId) {
            this.firstCategoryId = firstCategoryId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
