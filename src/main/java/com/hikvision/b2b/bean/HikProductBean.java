/*
 * Carries one product's display fields (title, subtitle, picture URL, price, ids and tags) and two
 * cash-payment discount percentages, with plain accessors. Most getters return fields as stored.
 * getSubTitle turns null into an empty string. getItemCashRateString builds a Chinese label from
 * the two discount values and shows a range only when the maximum is above the base rate.
 */
package com.hikvision.b2b.bean;

import java.util.Locale;

public class HikProductBean {

    public String title;
    public String picUrl;
    public double price;
    /**
     * Printed as-is before a percent sign, so a value of 5 reads as 5.0%.
     */
    public float maxCashPaymentDiscounts;
    public float cashPaymentDiscountsRate;
    public int id;
    public int saleTag;
    public String subTitle;
    public int categoryId;
    public boolean longClick;
    public int mtype;
    public int cartItemType; //购物车中的类型

    public int getCartItemType() {
        return cartItemType;
    }

    public void setCartItemType(int cartItemType) {
        this.cartItemType = cartItemType;
    }

    public float getCashPaymentDiscountsRate() {
        return cashPaymentDiscountsRate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCashPaymentDiscountsRate(float cashPaymentDiscountsRate) {
        this.cashPaymentDiscountsRate = cashPaymentDiscountsRate;
    }

    public float getMaxCashPaymentDiscounts() {
        return maxCashPaymentDiscounts;
    }

    public void setMaxCashPaymentDiscounts(float maxCashPaymentDiscounts) {
        this.maxCashPaymentDiscounts = maxCashPaymentDiscounts;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getSaleTag() {
        return saleTag;
    }

    public void setSaleTag(int saleTag) {
        this.saleTag = saleTag;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public String getSubTitle() {
        // Mapping null to "" lets callers use the subtitle as text without a null check.
        return subTitle == null ? "" : subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    //获得商品支持的现金立减比率
    public String getItemCashRateString(){

        // For example, rate 3 and maximum 5 give "现金支付立减3.0%~5.0%". If the maximum equals the rate
        // or is below it (say both are 3), the else branch gives "现金支付立减3.0%". Each value is
        // rounded to one decimal.
        if (maxCashPaymentDiscounts > cashPaymentDiscountsRate){
            // The default locale sets the decimal separator, so some locales print 3,0 instead of
            // 3.0. The sequence %% prints a literal percent sign.
            return String.format(Locale.getDefault(),"现金支付立减%.1f%%~%.1f%%",cashPaymentDiscountsRate,maxCashPaymentDiscounts);
        }else{
            return String.format(Locale.getDefault(),"现金支付立减%.1f%%",cashPaymentDiscountsRate);
        }
    }
}
