/*
 * Holds an appointment push message that is filled from JSON and turned into an AppointmentItem
 * for the message list. parseJson first runs the base parsing for id, category, type and date,
 * then reads the appointment fields, and the getters hand them to the list item.
 */
package com.dalsabex.push.bean;

import app.push.message.AppointmentItem;
import app.push.message.MessageItemBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the appointment message data bean
 */
public class AppointmentBean extends MessageBaseBean {
    public int mPayOutTime;
    public String mAppointmentType;
    public String mAppointmentNumber;
    public String visitDate;
    public String ensureInstallTime;
    public String reasonForChange;

    @Override
    public MessageItemBase<AppointmentBean> convertToRecyclerViewItem() {
        return new AppointmentItem(this);
    }

    public String getAppointmentNumber() {
        return mAppointmentNumber;
    }

    public String getAppointmentType() {
        return mAppointmentType;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getEnsureInstallTime() {
        return ensureInstallTime;
    }

    public int getPayoutTime() {
        return mPayOutTime;
    }

    public String getReasonForChange() {
        return reasonForChange;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        try {
            mAppointmentNumber = jsonObject.getString("orderTaskNo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mAppointmentType = jsonObject.getString("bussinessTaskTypeName");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These opt lookups set the final values whatever the try blocks above read; a missing
        // string key yields "" rather than null.
        mAppointmentNumber = jsonObject.optString("orderTaskNo");
        mAppointmentType = jsonObject.optString("bussinessTaskTypeName");
        // A missing or non-numeric payOutTime gives 0.
        mPayOutTime = jsonObject.optInt("payOutTime");
        ensureInstallTime = jsonObject.optString("ensureInstallTime");
        visitDate = jsonObject.optString("visitDate");
        reasonForChange = jsonObject.optString("reasonForChange");
    }
}
