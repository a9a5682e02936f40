/*
 * Holds a group purchase push message that can describe either a group purchase activity or a
 * group purchase order, picked by the base type. parseJson runs the base parsing first, so getType
 * already holds the decremented secondType, then fills only the fields of that kind; the other
 * kind's fields keep their defaults. getThumb follows the same split to pick which image URL the
 * GroupPurchaseItem shows, and the setters let callers overwrite values after parsing.
 */
package com.dalsabex.push.bean;

import app.push.message.GroupPurchaseItem;
import app.push.message.MessageItemBase;

import org.json.JSONObject;

/**
 * the group purchase message data bean
 */
public class GroupPurchaseBean extends MessageBaseBean {
    public long mGroupPurchaseId;
    public String mGroupPurchaseTitle;
    public String mGroupPurchaseThumb;

    public int mGroupPurchaseVoucherId;
    public String mGroupPurchaseVoucherNumber;
    public String mRelativeSeckillOrderId;
    public int mGroupPurchaseProductNumber;
    public String mGroupPurchaseFirstProductThumb;

    @Override
    public MessageItemBase<GroupPurchaseBean> convertToRecyclerViewItem() {
        return new GroupPurchaseItem(this);
    }

    public long getGroupPurchaseId() {
        return mGroupPurchaseId;
    }

    public void setGroupPurchaseId(long groupPurchaseId) {
        this.mGroupPurchaseId = groupPurchaseId;
    }

    public String getGroupPurchaseTitle() {
        return mGroupPurchaseTitle;
    }

    public void setGroupPurchaseTitle(String mGroupPurchaseTitle) {
        this.mGroupPurchaseTitle = mGroupPurchaseTitle;
    }

    public int getGroupPurchaseVoucherId() {
        return mGroupPurchaseVoucherId;
    }

    public String getGroupPurchaseVoucherNumber() {
        return mGroupPurchaseVoucherNumber;
    }

    public void setGroupPurchaseVoucherNumber(String groupPurchaseVoucherNumber) {
        this.mGroupPurchaseVoucherNumber = groupPurchaseVoucherNumber;
    }

    public String getRelativeSeckillOrderId() {
        return mRelativeSeckillOrderId;
    }

    public void setRelativeSeckillOrderId(String mRelativeSeckillOrderId) {
        this.mRelativeSeckillOrderId = mRelativeSeckillOrderId;
    }

    /**
     * Returned as text for display, e.g. a purchaseNum of 3 gives "3".
     */
    public String getGroupPurchaseProductNumber() {
        return String.valueOf(mGroupPurchaseProductNumber);
    }

    public void setGroupPurchaseProductNumber(int groupPurchaseProductNumber) {
        this.mGroupPurchaseProductNumber = groupPurchaseProductNumber;
    }

    public void setGroupPurchaseThumb(String mGroupPurchaseThumb) {
        this.mGroupPurchaseThumb = mGroupPurchaseThumb;
    }

    public String getGroupPurchaseFirstProductThumb() {
        return mGroupPurchaseFirstProductThumb;
    }

    public void setGroupPurchaseFirstProductThumb(String mGroupPurchaseFirstProductThumb) {
        this.mGroupPurchaseFirstProductThumb = mGroupPurchaseFirstProductThumb;
    }

    /**
     * Type 1 is the order kind and uses the first product image; every other type, including
     * values parseJson leaves unfilled, falls back to the activity image.
     */
    public String getThumb() {
        if (getType() == 1) {
            return getGroupPurchaseFirstProductThumb();
        } else {
            return mGroupPurchaseThumb;
        }
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // Depends on super.parseJson having run: a JSON secondType of 1 becomes type 0 (activity)
        // and 2 becomes type 1 (order); any other type fills none of these fields.
        if (getType() == 0) {
            // group purchase activity
            mGroupPurchaseId = jsonObject.optLong("groupPurchaseId");
            mGroupPurchaseTitle = jsonObject.optString("groupPurchaseTitle");
            mGroupPurchaseThumb = jsonObject.optString("picUrl");
        } else if (getType() == 1) {
            // group purchase order
            mGroupPurchaseVoucherId = jsonObject.optInt("groupPurchaseOrderId");
            // Both kinds read picUrl, but into different fields, which getThumb later chooses
            // between.
            mGroupPurchaseVoucherNumber = jsonObject.optString("groupPurchaseOrderSid");
            mRelativeSeckillOrderId = jsonObject.optString("orderSid");
            mGroupPurchaseProductNumber = jsonObject.optInt("purchaseNum");
            mGroupPurchaseFirstProductThumb = jsonObject.optString("picUrl");
        }
    }
}
