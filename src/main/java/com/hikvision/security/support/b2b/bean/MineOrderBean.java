/*
 * Models a Gson-decoded order list response: code, message, a total page count and a list of
 * DataBean orders, each with nested OrderItemsBean lines. Besides plain accessors, DataBean
 * derives display values from its own fields. cancelVisible decides from status, sale type and
 * order type whether cancelling is offered. getOrderTypeName maps the order type code to a Chinese
 * label, and showTotalPrice formats the total as a yuan string. Each class has an objectFromData
 * that parses one JSON string with a fresh Gson instance.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

public class MineOrderBean {

    public String code;
    public String message;
    /**
     * Declared int, unlike the Object paging fields elsewhere, so a non-integral number such as
     * 2.5 makes Gson throw JsonSyntaxException for the whole response.
     */
    public int totalPage;
    public List<DataBean> data;

    public static MineOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, MineOrderBean.class);
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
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

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class DataBean {

        public String createDateStr;
        public int id;
        public int orderStatus;
        public String orderType;
        public int payType;
        public int saleType;
        public String saleTypeName;
        public String sid;
        public String statusName;
        public int totalNum;
        /**
         * Rounded to two decimals only in showTotalPrice; the stored value keeps whatever
         * precision Gson parsed.
         */
        public double totalPrice;
        /**
         * A missing orderItems key leaves this null rather than empty, so check for null before
         * iterating.
         */
        public List<OrderItemsBean> orderItems;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * There are two independent ways to return true. First, status 1 with a type other than
         * "QDMS": status 1 with "QD" gives true, with "QDMS" gives false, and a null type also
         * passes because "QDMS".equals(null) is false. Second, saleType 1 with status 3 gives true
         * whatever the type. Any other combination, such as status 2, returns false.
         */
        public boolean cancelVisible() {
            return (getOrderStatus() == 1 && !"QDMS".equals(getOrderType())) || (getSaleType() == 1 && getOrderStatus() == 3);
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public int getId() {
            return id;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        /**
         * Each check is an exact, case-sensitive equals with the constant first, so a null or
         * unknown code such as "qd" falls through to the empty string instead of throwing.
         */
        public String getOrderTypeName() {
            if ("QD".equals(getOrderType())) {
                return "普通";
            } else if ("QDMS".equals(getOrderType())) {
                return "秒杀";
            } else if ("QDMF".equals(getOrderType())) {
                return "免费";
            } else if ("QT".equals(getOrderType())) {
                return "其他厂商";
            }
            return "";
        }

        public int getPayType() {
            return payType;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getSaleTypeName() {
            return saleTypeName;
        }

        public String getSid() {
            return sid;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public void setSaleTypeName(String saleTypeName) {
            this.saleTypeName = saleTypeName;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Uses the default locale, so the decimal separator follows the device: 12.5 becomes
         * "¥12.50", or "¥12,50" under a locale that uses commas. The yuan sign stays fixed.
         */
        public String showTotalPrice() {
            return String.format(Locale.getDefault(), "¥%.2f", totalPrice);
        }

        /**
         * One line item of an order, decoded from each element of the orderItems array.
         */
        public static class OrderItemsBean {

            public int id;
            public int itemId;
            public String itemName;
            public String itemPicUrl;
            public double itemPrice;
            /**
             * Quantity and price are kept separately and no line total is computed here. The
             * order's totalNum and totalPrice come straight from JSON, not from summing these
             * items.
             */
            public int itemQuantity;
            public int itemStatus;

            public static OrderItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderItemsBean.class);
            }

            public int getId() {
                return id;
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

            public double getItemPrice() {
                return itemPrice;
            }

            public int getItemQuantity() {
                return itemQuantity;
            }

            public int getItemStatus() {
                return itemStatus;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setItemPrice(double itemPrice) {
                this.itemPrice = itemPrice;
            }

            public void setItemQuantity(int itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public void setItemStatus(int itemStatus) {
                this.itemStatus = itemStatus;
            }
        }
    }
}
