/*
 * Carries one flash-sale list entry (prices, stock counts, dates, status flags and two
 * remaining-seconds counters) and lets that entry drive a countdown label in a list row.
 * setTextView links a TextView to the entry and stamps both with the row position. Later calls to
 * updateTextView write the formatted counter into that view only while the view's tag still
 * matches. The activityStatus value picks which counter is shown. The view link lives in transient
 * fields, which Java serialization and Gson's default settings skip.
 */
package com.hikvision.b2b.bean;

import android.widget.TextView;

import app.datetime.DateUtils;

public class SeckillListBean {
    public int     activityStatus;
    public int     addressType;
    public String  costTimes;
    public String  dateEndStr;
    public String  dateStartStr;
    public double  disCount;
    public int     followNum;
    public int     id;
    public int     num;
    public int     numRest;
    public int     payType;
    public String  picUrl;
    public double  priceNow;
    public double  priceOld;
    public boolean remindStatus;
    /**
     * updateTextView shows restSeconds when activityStatus is 2 and restSecondsEnd when it is 1.
     * Neither field is changed here, so whatever counts them down must update them before each
     * updateTextView call.
     */
    public long    restSeconds;
    public long    restSecondsEnd;
    public String  subTitle;
    public String  title;
    public boolean userAllow;
    public boolean userAmountValid;

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getAddressType() {
        return addressType;
    }

    public String getCostTimes() {
        return costTimes;
    }

    public String getDateEndStr() {
        return dateEndStr;
    }

    public String getDateStartStr() {
        return dateStartStr;
    }

    public double getDisCount() {
        return disCount;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public int getNumRest() {
        return numRest;
    }

    public int getPayType() {
        return payType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getPriceNow() {
        return priceNow;
    }

    public double getPriceOld() {
        return priceOld;
    }

    public long getRestSeconds() {
        return restSeconds;
    }

    public long getRestSecondsEnd() {
        return restSecondsEnd;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRemindStatus() {
        return remindStatus;
    }

    public boolean isUserAllow() {
        return userAllow;
    }

    public boolean isUserAmountValid() {
        return userAmountValid;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public void setCostTimes(String costTimes) {
        this.costTimes = costTimes;
    }

    public void setDateEndStr(String dateEndStr) {
        this.dateEndStr = dateEndStr;
    }

    public void setDateStartStr(String dateStartStr) {
        this.dateStartStr = dateStartStr;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumRest(int numRest) {
        this.numRest = numRest;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPriceNow(double priceNow) {
        this.priceNow = priceNow;
    }

    public void setPriceOld(double priceOld) {
        this.priceOld = priceOld;
    }

    public void setRemindStatus(boolean remindStatus) {
        this.remindStatus = remindStatus;
    }

    public void setRestSeconds(long restSeconds) {
        this.restSeconds = restSeconds;
    }

    public void setRestSecondsEnd(long restSecondsEnd) {
        this.restSecondsEnd = restSecondsEnd;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Holds the row position recorded by setTextView. updateTextView compares it with the view's
     * tag to tell that the view now belongs to another entry.
     */
    public transient int      positionTag;
    public transient TextView textView; //for timer!

    /**
     * Must receive a non-null view, because the tag is set on it right away. The view's tag and
     * positionTag get the same position, which is the pairing updateTextView checks.
     */
    public void setTextView(TextView textView, int position) {
        this.textView = textView;
        this.positionTag = position;
        this.textView.setTag(position);
    }

    public void updateTextView() {
        // The tag holds an Integer boxed from the position, and equals compares it with
        // positionTag boxed the same way. Example: this entry binds a view at position 3, then the
        // view is rebound to another entry at position 7. The tag becomes 7, this entry's check of
        // 7 against 3 fails, and it stops writing into that row.
        if (textView == null || !textView.getTag().equals(positionTag)) {
            return;
        }
        // Any activityStatus other than 1 or 2 leaves the text unchanged.
        if (this.activityStatus == 1) {
            textView.setText(DateUtils.formatHms(restSecondsEnd));
        }
        else if (this.activityStatus == 2) {
            textView.setText(DateUtils.formatHms(restSeconds));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAllow(boolean userAllow) {
        this.userAllow = userAllow;
    }

    public void setUserAmountValid(boolean userAmountValid) {
        this.userAmountValid = userAmountValid;
    }
}
