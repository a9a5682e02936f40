/*
 * Holds a reward task push message parsed from JSON and shown through a SelriRioItem. parseJson
 * reads the base fields, then the task id, name, two expiry dates, reward amounts and the hour
 * limit, each in its own try block so one missing key does not block the rest. The getters format
 * the amounts with the currency symbol and pick which expiry date to show from the base type.
 */
package com.dalsabex.push.bean;

import com.dalsabex.push.R;

import service.locator.ServiceLocator;
import app.push.message.MessageItemBase;
import app.push.message.SelriRioItem;
import base.date.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the reward task message data bean
 */
public class SelriRioBean extends MessageBaseBean {
    public double mTaskAward;
    public double mTaskCount;
    public String mName;
    public long mTaskId;
    public Date mExpiredDate;
    public Date prizeExpireDate;
    public int limitHours;

    @Override
    public MessageItemBase<SelriRioBean> convertToRecyclerViewItem() {
        return new SelriRioItem(this);
    }

    /**
     * Symbol plus the double's text, e.g. a reward of 5 shows as the symbol followed by "5.0";
     * getTaskCount formats the same way.
     */
    public String getTaskAward() {
        return ServiceLocator.getAppContext().getString(R.string.price_symbol) + mTaskAward;
    }

    public String getTaskCount() {
        return ServiceLocator.getAppContext().getString(R.string.price_symbol) + mTaskCount;
    }

    public int getLimitHours() {
        return limitHours;
    }

    /**
     * Narrows the parsed long to an int for callers that take an int id.
     */
    public int getTaskId() {
        return (int) mTaskId;
    }

    public String getTime() {
        // The type is the already decremented secondType, so types 5 and 6 here come from JSON
        // secondType values 6 and 7.
        int type = getType();
        // types 5 and 6 show the prize expiry date
        if (type == 5 || type == 6) {
            return DateUtils.formatDateSafe(prizeExpireDate, "yyyy年M月dd日");
        } else {
            return DateUtils.formatDateSafe(mExpiredDate, "yyyy年M月dd日");
        }
    }

    public String getName() {
        return mName;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        try {
            // A failed read prints the trace and leaves the field at its default: 0 for numbers
            // and null for the name.
            mTaskId = jsonObject.getLong("taskId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mName = jsonObject.getString("taskName");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Catches any Exception; an absent or malformed date leaves the field null, which
            // getTime then shows as an empty string.
            prizeExpireDate = DateUtils.parseDate(jsonObject.getString("prizeExpireDate"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mExpiredDate = DateUtils.parseDate(jsonObject.getString("expireDate"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mTaskAward = jsonObject.getDouble("taskReward");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mTaskCount = jsonObject.getDouble("taskAccumulation");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing limitHours leaves 0.
            limitHours = jsonObject.getInt("limitHours");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
