/*
 * Gson model of a response with a code, a message, an optional logistics tracking object and a
 * list of data entries, each holding its own item list. objectFromData at each level parses a JSON
 * string with a new Gson, matching JSON keys to field names literally; keys absent from the JSON
 * leave objects and strings null and numbers 0. Getters return fields as stored, except
 * getLogisticsOrderId, which turns null into an empty string.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.List;

public class DealerSendGoodsInfo {

    public String           code;
    /**
     * Typed as LogisticsBean.DataBeanX, so this JSON object must have the same shape as the data
     * object of a LogisticsBean response; it has a getter but no setter.
     */
    public LogisticsBean.DataBeanX logisticsInfo;
    public String           message;
    /**
     * Null when the JSON has no data key; getData passes that null on.
     */
    public List<DataBean> data;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static DealerSendGoodsInfo objectFromData(String str) {

        return new Gson().fromJson(str, DealerSendGoodsInfo.class);
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public LogisticsBean.DataBeanX getLogisticsInfo() {
        return logisticsInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry of data: six string fields and its own item list, parsed from one JSON object.
     */
    public static class DataBean {

        public String           company;
        public String           logisticsOrderId;
        public String           logisticsOrderIdLabel;
        public String           phone;
        public String           remark;
        public String           title;
        /**
         * Null when the key is absent; getItemList does not substitute an empty list.
         */
        public List<ItemListBean> itemList;

        /**
         * Parses one entry on its own, with the same null and error behavior as the outer
         * objectFromData.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getCompany() {
            return company;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Maps a missing or null value to "" so callers can use it without a null check; an empty
         * string from the JSON is returned unchanged, and setLogisticsOrderId may still store
         * null.
         */
        public String getLogisticsOrderId() {
            if (logisticsOrderId == null) return "";
            return logisticsOrderId;
        }

        public String getLogisticsOrderIdLabel() {
            return logisticsOrderIdLabel;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setLogisticsOrderId(String logisticsOrderId) {
            this.logisticsOrderId = logisticsOrderId;
        }

        public void setLogisticsOrderIdLabel(String logisticsOrderIdLabel) {
            this.logisticsOrderIdLabel = logisticsOrderIdLabel;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Amounts are doubles while id, quantity and order id are ints; a missing key leaves 0,
         * and a JSON number with a fraction in an int field makes Gson throw JsonSyntaxException.
         */
        public static class ItemListBean {

            /**
             * Gson fills this only from a JSON key spelled itemActualRecipt exactly, since keys
             * are matched to field names as written.
             */
            public double itemActualRecipt;
            public double itemBen;
            public double itemBenRate;
            public double itemCoupon;
            public double itemDiscount;
            public double itemDiscountRate;
            public int    itemId;
            public String itemName;
            public String itemPicUrl;
            public double itemPreference;
            public double itemPrice;
            public int    itemQuantity;
            public double itemReceipt;
            public double itemScore;
            public int    orderId;

            /**
             * Parses a single item object; null or empty input gives null, as at the other levels.
             */
            public static ItemListBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemListBean.class);
            }

            public double getItemActualRecipt() {
                return itemActualRecipt;
            }

            public double getItemBen() {
                return itemBen;
            }

            public double getItemBenRate() {
                return itemBenRate;
            }

            public double getItemCoupon() {
                return itemCoupon;
            }

            public double getItemDiscount() {
                return itemDiscount;
            }

            public double getItemDiscountRate() {
                return itemDiscountRate;
            }

            public int getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemPicUrl() {
                return itemPicUrl;
            }

            public double getItemPreference() {
                return itemPreference;
            }

            public double getItemPrice() {
                return itemPrice;
            }

            public int getItemQuantity() {
                return itemQuantity;
            }

            public double getItemReceipt() {
                return itemReceipt;
            }

            public double getItemScore() {
                return itemScore;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setItemActualRecipt(double itemActualRecipt) {
                this.itemActualRecipt = itemActualRecipt;
            }

            public void setItemBen(double itemBen) {
                this.itemBen = itemBen;
            }

            public void setItemBenRate(double itemBenRate) {
                this.itemBenRate = itemBenRate;
            }

            public void setItemCoupon(double itemCoupon) {
                this.itemCoupon = itemCoupon;
            }

            public void setItemDiscount(double itemDiscount) {
                this.itemDiscount = itemDiscount;
            }

            public void setItemDiscountRate(double itemDiscountRate) {
                this.itemDiscountRate = itemDiscountRate;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemPicUrl(String itemPicUrl) {
                this.itemPicUrl = itemPicUrl;
            }

            public void setItemPreference(double itemPreference) {
                this.itemPreference = itemPreference;
            }

            public void setItemPrice(double itemPrice) {
                this.itemPrice = itemPrice;
            }

            public void setItemQuantity(int itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public void setItemReceipt(double itemReceipt) {
                this.itemReceipt = itemReceipt;
            }

            public void setItemScore(double itemScore) {
                this.itemScore = itemScore;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }
    }

}
