/*
 * Maps a cart response parsed with Gson into a list of per-cart groups, each holding items. Each
 * group derives its display title, invalid-items label, colours and check icon from its items'
 * productStatus flags. Every derived method walks the items list, so items must not be null when
 * one of them is called.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import app.ui.layout.UrlUtilsKt;
import app.util3.MoneyFormatter;

import java.util.List;
import com.hikvision.security.support.R;

public class CartBean {

    public String code;
    public String message;
    public boolean success;
    public List<DataBean> data;

    public static CartBean objectFromData(String str) {
        return new Gson().fromJson(str, CartBean.class);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of cart items; cartItemType chooses its title, and the productStatus counts across
     * its items drive the label, colour and icon getters.
     */
    public static class DataBean {

        public int cartItemType;
        public String cartKey;
        public int shopId;
        public int totalNumber;
        public double totalPrice;
        public List<ItemsBean> items;

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getCartItemType() {
            return cartItemType;
        }

        public String getCartKey() {
            return cartKey;
        }

        public int getShopId() {
            return shopId;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        /**
         * Returns the price as a formatted string, not the raw double that setTotalPrice stores.
         */
        public String getTotalPrice() {
            return MoneyFormatter.formatMoney(totalPrice);
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setCartItemType(int cartItemType) {
            this.cartItemType = cartItemType;
        }

        public void setCartKey(String cartKey) {
            this.cartKey = cartKey;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getCartName() {
            // Only type 0 gets the first title; every other value, including unknown types, gets
            // the second.
            if (cartItemType == 0) {
                return "购物车·示例产品";
            } else {
                return "购物车·其他产品";
            }
        }

        /**
         * Counts items whose productStatus is true. For example, 2 out of 5 returns the "some
         * items invalid" text, 5 out of 5 returns the "all invalid" text, and 0 out of 5 returns
         * an empty string. An empty list counts as all invalid, because 0 equals the size of 0.
         */
        public String getInvalidName() {
            int invalid = 0;
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).isProductStatus()) {
                    ++invalid;
                }
            }

            if (invalid > 0 && invalid < items.size()) {
                return "部分商品失效";
            } else if (invalid == items.size()) {
                return "全部商品失效";
            }
            return "";
        }

        public int getColor() {
            int invalid = 0;
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).isProductStatus()) {
                    ++invalid;
                }
            }

            // Uses the same counting and boundaries as getInvalidName, and returns 0 when no item
            // is flagged.
            if (invalid > 0 && invalid < items.size()) {
                return 0xFF007AFF;
            } else if (invalid == items.size()) {
                return 0xFFF02C38;
            }
            return 0;
        }

        public int getDrawable() {

            // The icon depends only on allInvalid, so a partly invalid group shows the same icon
            // as a fully valid one.
            if (allInvalid()) {
                return R.drawable.cart_item_checked;
            }

            return R.drawable.cart_item_unchecked;
        }

        public boolean allInvalid() {
            // True when every item is flagged and also when the list is empty; it repeats the
            // count done in getInvalidName and getColor.
            int invalid = 0;
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).isProductStatus()) {
                    ++invalid;
                }
            }
            if (invalid == items.size()) {
                return true;
            } else {
                return false;
            }
        }

        public int getTextColor() {

            // Flagged-out groups get their own text colour; any other group, including a partly
            // invalid one, gets the other colour.
            if (allInvalid()) {
                return 0xFFBBBBBB;
            }

            return 0xFFF02C38;
        }

        public static class ItemsBean {

            public int id;
            public String name;
            public String picUrl;
            public boolean productStatus;
            public int skuId;

            public static ItemsBean objectFromData(String str) {
                return new Gson().fromJson(str, ItemsBean.class);
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                // The stored picUrl is returned through toAbsoluteUrl, while setPicUrl stores the
                // raw value as given.
                return UrlUtilsKt.toAbsoluteUrl(picUrl);
            }

            public boolean isProductStatus() {
                return productStatus;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProductStatus(boolean productStatus) {
                this.productStatus = productStatus;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }
        }
    }
}
