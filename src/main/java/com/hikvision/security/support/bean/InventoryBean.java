/*
 * Maps a JSON reply into objects with Gson: a code and message, plus a list of item lines. Each
 * line holds product text fields; price, quantity and sapPrice as whole numbers; string and
 * numeric ids; and a select flag for local state. objectFromData at either level parses a string
 * straight into that type, and missing keys leave nulls, zeros or false.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

import java.util.List;

public class InventoryBean {

    public String code;
    public String message;
    public List<DataBean> data;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed text.
     */
    public static InventoryBean objectFromData(String str) {

        return new Gson().fromJson(str, InventoryBean.class);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String brand;
        public String image;
        public String model;
        public String name;
        /**
         * Kept as the sent text rather than turned into a boolean, so checks on it compare
         * strings.
         */
        public String onsale;
        /**
         * All three are ints: an absent key gives 0, and a fractional JSON number makes Gson throw
         * rather than round.
         */
        public int price;
        public int quantity;
        public int sapPrice;
        public String cartId;//购物车ID
        public String skuId;
        /**
         * A numeric id, separate from the string skuId and cartId; 0 when the key is absent.
         */
        public int id;

        /**
         * False after parsing unless the JSON has a select key; changed through setSelect.
         */
        public boolean select;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getBrand() {
            return brand;
        }

        public String getCartId() {
            return cartId;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getOnsale() {
            return onsale;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSapPrice() {
            return sapPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnsale(String onsale) {
            this.onsale = onsale;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSapPrice(int sapPrice) {
            this.sapPrice = sapPrice;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
