/*
 * Holds a lottery prize push message parsed from JSON and shown through a LotteryItem. parseJson
 * adds the lottery id and the prize title to the base fields.
 */
package com.dalsabex.push.bean;

import app.push.message.LotteryItem;
import app.push.message.MessageItemBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the lottery message data bean
 */
public class LotteryBean extends MessageBaseBean {
    public int mLotteryId;
    public String mAwardName;

    public int getLotteryId() {
        return mLotteryId;
    }

    public String getAwardName() {
        return mAwardName;
    }

    /**
     * A fixed label that does not depend on any parsed value.
     */
    public String getAwardType() {
        return "实物订单奖励";
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        try {
            // A missing or non-integer lotteryId only prints the trace and leaves 0; a missing
            // title leaves mAwardName null.
            mLotteryId = jsonObject.getInt("lotteryId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mAwardName = jsonObject.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MessageItemBase<LotteryBean> convertToRecyclerViewItem() {
        return new LotteryItem(this);
    }

}
