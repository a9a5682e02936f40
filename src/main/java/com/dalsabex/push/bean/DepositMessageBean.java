/*
 * Holds a deposit or refund push message parsed from JSON and shown through a DepositMessageItem.
 * parseJson reads the base fields and then each deposit field with opt lookups, so a missing key
 * never stops parsing, and the getters return the stored values unchanged.
 */
package com.dalsabex.push.bean;

import app.push.message.DepositMessageItem;
import app.push.message.MessageItemBase;

import org.json.JSONObject;

/**
 * the deposit message data bean
 */
public class DepositMessageBean extends MessageBaseBean {
    public String mOptions;
    public String mUserSid;
    public String mRefundId;
    public String mVipName;

    public String mOrderId;
    public double mAmount;
    public String mRole;

    /**
     * Returns the raw MessageItemBase type, unlike the other beans, which give a parameterized
     * one.
     */
    @Override
    public MessageItemBase convertToRecyclerViewItem() {
        return new DepositMessageItem(this);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // optDouble yields NaN when amount is missing or not numeric, and every optString below
        // yields "" for an absent key.
        mAmount = jsonObject.optDouble("amount");
        mRole = jsonObject.optString("role");
        mOrderId = jsonObject.optString("orderId");
        mOptions = jsonObject.optString("options");
        mUserSid = jsonObject.optString("userSid");
        mRefundId = jsonObject.optString("refundId");
        mVipName = jsonObject.optString("vipName");
    }

    public String getOptions() {
        return mOptions;
    }

    public String getUserSid() {
        return mUserSid;
    }

    public String getRefundId() {
        return mRefundId;
    }

    public String getVipName() {
        return mVipName;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getRole() {
        return mRole;
    }
}
