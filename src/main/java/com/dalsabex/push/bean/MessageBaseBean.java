/*
 * Base of every push message bean: it parses the fields all messages share and defines identity by
 * message id. Subclasses override parseJson, call super first, then read their own keys, and each
 * supplies convertToRecyclerViewItem for the list.
 */
package com.dalsabex.push.bean;

import d.m.e.message.MessageManager;
import app.push.message.MessageItemBase;
import base.date.DateUtils;

import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the base class of all message data bean
 */
public abstract class MessageBaseBean {
    public int mId; // ID
    public int mType; // 消息类型
    public int mCategory; // 大类
    public Date mDate; // 消息时间
    public int mNumber;

    /**
     * Two beans are equal when their ids match, even if they are different subclasses; hashCode
     * hashes the same id so they agree in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MessageBaseBean && ((MessageBaseBean) obj).mId == mId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }

    public abstract MessageItemBase convertToRecyclerViewItem();

    public void parseJson(JSONObject jsonObject) {
        mId = jsonObject.optInt("id");
        try {
            // The server values are shifted down by one when positive, e.g. type 3 becomes
            // category 2, while 0 or negative stays as is; secondType below is shifted the same
            // way.
            mCategory = jsonObject.getInt("type");
            if (mCategory > 0)
                mCategory = mCategory - 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mType = jsonObject.getInt("secondType");
            if (mType > 0)
                mType = mType - 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Any failure, from a missing key to a malformed date, leaves mDate null, which
            // getDateString turns into "".
            mDate = DateUtils.parseDate(jsonObject.getString("dataDate"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults every message to a count of 1; a subclass may replace it after this call.
        mNumber = 1;
    }

    public int getId() {
        return mId;
    }

    public Date getDate() {
        return mDate;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getDateString() {
        return mDate != null ? MessageManager.formatDate(mDate) : "";
    }

    public int getType() {
        return mType;
    }

    public int getCategory() {
        return mCategory;
    }
}
