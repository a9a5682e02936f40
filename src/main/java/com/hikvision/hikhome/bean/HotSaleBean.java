/*
 * Plain data holder for a hot-sale item with public fields and matching getters and setters. Since
 * the fields are public, code can bypass the accessors.
 */
package com.hikvision.hikhome.bean;

public class HotSaleBean
{

    /**
     * Fields that are never assigned keep Java defaults: strings are null and numbers are 0. A
     * partly filled bean therefore reports a price of 0.0 and a null title rather than failing.
     */
    public String picUrl;
    public String title;
    public String subTitle;
    public int id;
    public int categoryId;
    /**
     * The price is a double, while the two discount values below are floats. In mixed arithmetic
     * the floats widen to double, but they carry only float precision.
     */
    public double price;
    public int saleTag;
    public int mtype;
    public int cartItemType;
    /**
     * Neither discount field is range-checked, and the setters store whatever value they receive.
     */
    public float maxCashPaymentDiscounts;
    public float cashPaymentDiscountsRate;

    public int getCartItemType()
    {
        return cartItemType;
    }

    public float getCashPaymentDiscountsRate()
    {
        return cashPaymentDiscountsRate;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public int getId()
    {
        return id;
    }

    public float getMaxCashPaymentDiscounts()
    {
        return maxCashPaymentDiscounts;
    }

    public int getMtype()
    {
        return mtype;
    }

    public String getPicUrl()
    {
        return picUrl;
    }

    public double getPrice()
    {
        return price;
    }

    public int getSaleTag()
    {
        return saleTag;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * None of the setters validate their input or notify other code; each just overwrites its
     * field.
     */
    public void setCartItemType(int cartItemType)
    {
        this.cartItemType = cartItemType;
    }

    public void setCashPaymentDiscountsRate(float cashPaymentDiscountsRate)
    {
        this.cashPaymentDiscountsRate = cashPaymentDiscountsRate;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setMaxCashPaymentDiscounts(float maxCashPaymentDiscounts)
    {
        this.maxCashPaymentDiscounts = maxCashPaymentDiscounts;
    }

    public void setMtype(int mtype)
    {
        this.mtype = mtype;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setSaleTag(int saleTag)
    {
        this.saleTag = saleTag;
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
