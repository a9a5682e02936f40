/*
 * Maps a response that describes one item and its purchasable SKUs, parsed with Gson, into a code,
 * a message and a data object. The data object pairs a single itemInfo summary with a list of
 * skus, and each SKU carries a select flag with a setter. The objectFromData factories create a
 * new Gson for each call and parse only the level they belong to.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.List;

public class CompareListBean {

    public String code;
    public DataBean data;
    public String message;

    public static CompareListBean objectFromData(String str) {
        return new Gson().fromJson(str, CompareListBean.class);
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the item's shared information once, plus one entry per SKU in skus; either may be null
     * if the response leaves it out.
     */
    public static class DataBean {

        public ItemInfoBean itemInfo;
        public List<SkusBean> skus;

        /**
         * Parses a data object that has already been pulled out of the response; the code and
         * message wrapper are not included.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public ItemInfoBean getItemInfo() {
            return itemInfo;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setItemInfo(ItemInfoBean itemInfo) {
            this.itemInfo = itemInfo;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * The item-level summary; its fields are plain stored values with no derived getters.
         */
        public static class ItemInfoBean {

            public int categoryId;
            public int id;
            public int mtype;
            public String picUrl;
            /**
             * price is kept as a double while priceMax is an int, so the two are read and stored
             * with different precision.
             */
            public double price;
            public int priceMax;
            public int saleType;
            public String title;
            public int type;

            /**
             * Parses only the itemInfo object on its own.
             */
            public static ItemInfoBean objectFromData(String str) {
                return new Gson().fromJson(str, ItemInfoBean.class);
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getId() {
                return id;
            }

            public int getMtype() {
                return mtype;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public double getPrice() {
                return price;
            }

            public int getPriceMax() {
                return priceMax;
            }

            public int getSaleType() {
                return saleType;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriceMax(int priceMax) {
                this.priceMax = priceMax;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One purchasable variant of the item: price, stock tip, product identifiers and skuId as
         * received, plus a select flag.
         */
        public static class SkusBean {

            public int cartItemType;
            public double price;
            /**
             * Kept as the raw string from the response; nothing in this class formats or
             * interprets it.
             */
            public String proStockTip;
            public int productId;
            public String productName;
            public String productSid;
            public int skuId;
            /**
             * Unlike CompareBean rows, this flag has no drawable and sends no change notification,
             * so a view showing it must be refreshed by its owner.
             */
            public boolean select;//选中非选中

            /**
             * Parses one SKU entry; select is false unless the parsed JSON sets it.
             */
            public static SkusBean objectFromData(String str) {
                return new Gson().fromJson(str, SkusBean.class);
            }

            public int getCartItemType() {
                return cartItemType;
            }

            public double getPrice() {
                return price;
            }

            public String getProStockTip() {
                return proStockTip;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductSid() {
                return productSid;
            }

            public int getSkuId() {
                return skuId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setCartItemType(int cartItemType) {
                this.cartItemType = cartItemType;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProStockTip(String proStockTip) {
                this.proStockTip = proStockTip;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductSid(String productSid) {
                this.productSid = productSid;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            /**
             * A plain assignment; callers that show the selected state must refresh their own
             * views.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
