/*
 * Holds a coupon push message parsed from JSON and shown through a CouponItem. Its parseJson adds
 * the amount, the expiry text and a coupon count on top of the base fields.
 */
package com.dalsabex.push.bean;

import com.dalsabex.push.R;

import service.locator.ServiceLocator;
import app.push.message.CouponItem;
import app.push.message.MessageItemBase;

import org.json.JSONObject;

/**
 * the coupon message data bean
 */
public class CouponBean extends MessageBaseBean {
    public double mPromotionValue;
    public String mExpiredDateStr;

    @Override
    public MessageItemBase<CouponBean> convertToRecyclerViewItem() {
        return new CouponItem(this);
    }

    /**
     * Prefixes the price_symbol resource to the double's text form, e.g. 10.5 becomes the symbol
     * followed by "10.5", and 10 becomes the symbol followed by "10.0".
     */
    public String getPromotionValue() {
        return ServiceLocator.getAppContext().getString(R.string.price_symbol) + mPromotionValue;
    }

    public String getExpiredDateStr() {
        return mExpiredDateStr;
    }

    @Override
    public int getNumber() {
        return mNumber;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        mPromotionValue = jsonObject.optDouble("amount");
        mExpiredDateStr = jsonObject.optString("validEndTime");
        // Runs after super.parseJson, so couponNum replaces the base default of 1 (0 if the key is
        // absent).
        mNumber = jsonObject.optInt("couponNum");
    }
}
