/*
 * Models a shopping-cart response that Gson parses from JSON. The outer envelope holds code,
 * message, a success flag and a data payload, and the payload splits the cart rows into an
 * effective list and an invalid list. Every level has its own objectFromData factory, so a caller
 * can parse the whole response or any single nested object. Effective rows extend BaseObservable,
 * so bound views refresh when the drawable or quantity setter runs, while invalid rows are plain
 * objects. Both row classes implement ItemTypeProvider with different fixed types, which lets one
 * list hold both kinds and tell them apart.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import app.ui.layout.StringJoinKt;
import app.ui.layout.UrlUtilsKt;
import app.ui.loadmore.adapter.ItemTypeProvider;

import java.util.List;
import java.util.Locale;

/**
 * Gson fills these fields directly by name, so data stays null when the JSON has no data member
 * and must be checked before the lists are read.
 */
public class ConcreteCartBean {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    /**
     * Builds a new Gson on each call. A null string yields null, and malformed JSON makes Gson
     * throw instead of returning a partial object.
     */
    public static ConcreteCartBean objectFromData(String str) {

        return new Gson().fromJson(str, ConcreteCartBean.class);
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

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Both lists stay null rather than empty when the JSON omits them, so callers check for null
     * before iterating.
     */
    public static class DataBean {
        public List<EffectiveBean> effective;
        public List<InvalidBean> invalid;


        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<EffectiveBean> getEffective() {
            return effective;
        }

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        public void setEffective(List<EffectiveBean> effective) {
            this.effective = effective;
        }

        public void setInvalid(List<InvalidBean> invalid) {
            this.invalid = invalid;
        }

        /**
         * Row for an item that can still be bought. It carries mutable view state (select,
         * drawable and the shape resources) beside the fields parsed from JSON.
         */
        public static class EffectiveBean extends BaseObservable implements ItemTypeProvider {

            public boolean isSelect() {
                return select;
            }

            /**
             * Unlike setDrawable and setQuantity, this setter sends no change notification, so
             * bound views do not refresh when only select changes.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean select;
            public int itemId;
            /**
             * Starts at the img_uncheck resource. The class has a no-arg constructor that runs
             * this initialiser, so the value survives parsing when the JSON has no drawable
             * member.
             */
            public int drawable = R.drawable.img_uncheck;
            // drawable resource ids
            public int deepShapeLeft = R.drawable.shape_left_deep;
            public int shallowShapeLeft = R.drawable.shape_left_shallow;
            public int deepShapeRight = R.drawable.shape_right_deep;

            public int getDeepShapeRight() {
                return deepShapeRight;
            }

            public void setDeepShapeRight(int deepShapeRight) {
                this.deepShapeRight = deepShapeRight;
            }

            public void setDeepShapeLeft(int deepShapeLeft) {
                this.deepShapeLeft = deepShapeLeft;

            }

            @Bindable
            public int getDrawable() {
                return drawable;
            }

            public void setDrawable(@DrawableRes int drawable) {
                this.drawable = drawable;
                // Notifies data-binding observers with the literal property id 41. The number is
                // passed as written, so a change to the generated binding ids is not picked up
                // here.
                notifyPropertyChanged(41);
            }

            public int getDeepShapeLeft() {
                return deepShapeLeft;
            }


            public int getShallowShapeLeft() {
                return shallowShapeLeft;
            }

            public void setShallowShapeLeft(int shallowShapeLeft) {
                this.shallowShapeLeft = shallowShapeLeft;
            }

            /**
             * cashRate                          返现比例
             * itemId                            条目自增id
             * itemSubTitle                      条目副标题
             * itemTitle                         条目主标题
             * price                             商品售价
             * productName                       商品名称
             * quantity                          购买数量
             * skuId                             商品skuId
             */

            public String cashRate;
            public String itemSubTitle;
            public String itemTitle;
            public String picUrl;
            public double price;
            public String productName;
            public int quantity;
            public int skuId;

            public static EffectiveBean objectFromData(String str) {

                return new Gson().fromJson(str, EffectiveBean.class);
            }

            public String getCashRate() {
                return cashRate;
            }

            public int getItemId() {
                return itemId;
            }

            /**
             * Passes the subtitle first and the title second to concatTrimmed, so the subtitle
             * leads in the joined text.
             */
            public String getMainAndSubTitle() {
                return StringJoinKt.concatTrimmed(itemSubTitle, itemTitle);
            }

            public String getPicUrl() {
                // Returns picUrl after toAbsoluteUrl rather than the raw field, so the stored
                // value and the getter result can differ.
                return UrlUtilsKt.toAbsoluteUrl(picUrl);
            }

            public double getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            /**
             * Bindable so that the notification sent by setQuantity reaches views that show the
             * count.
             */
            @Bindable
            public int getQuantity() {
                return quantity;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setCashRate(String cashRate) {
                this.cashRate = cashRate;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemSubTitle(String itemSubTitle) {
                this.itemSubTitle = itemSubTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
                // Writes the field before notifying with the literal id 74, so an observer that
                // reads back during the callback sees the new quantity.
                notifyPropertyChanged(74);
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String showPrice() {
                // Uses two decimals under the device's default locale. For example, price 12.5
                // gives ¥12.50, and in locales with a comma decimal separator the output shows a
                // comma.
                return String.format(Locale.getDefault(), "¥%.2f", price);
            }

            @Override
            public int getItemType() {
                // Effective rows report 1 and InvalidBean reports 3. The two values must stay
                // distinct for a mixed list to tell the rows apart.
                return 1;
            }
        }

        /**
         * Row for an item that can no longer be bought. It has no cash rate, no selection or
         * drawable state and no change notifications, so its fields change only through the plain
         * setters.
         */
        public static class InvalidBean implements ItemTypeProvider {

            public String itemSubTitle;
            public String itemTitle;
            public String picUrl;
            public double price;
            public String productName;
            public int quantity;
            public int skuId;

            public static InvalidBean objectFromData(String str) {

                return new Gson().fromJson(str, InvalidBean.class);
            }

            public String getMainAndSubTitle() {
                // Same join order as the effective row: subtitle first, then title.
                return StringJoinKt.concatTrimmed(itemSubTitle, itemTitle);
            }

            public String getPicUrl() {
                // Converted through toAbsoluteUrl in the same way as in EffectiveBean.
                return UrlUtilsKt.toAbsoluteUrl(picUrl);
            }

            public double getPrice() {
                return price;
            }

            public String getProductName() {
                return productName;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setItemSubTitle(String itemSubTitle) {
                this.itemSubTitle = itemSubTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String showPrice() {
                // Uses the same format as EffectiveBean.showPrice, so both row kinds print prices
                // alike; for example, 8 gives ¥8.00.
                return String.format(Locale.getDefault(), "¥%.2f", price);
            }

            @Override
            public int getItemType() {
                // Type 3 sets these rows apart from the effective rows, which report 1.
                return 3;
            }
        }
    }
}
