/*
 * Holds a points push message parsed from JSON and shown through an IntegralItem. parseJson reads
 * the points of this message and the running total, and the getters turn the numbers into strings,
 * while spliceForListSubtitle builds the list subtitle.
 */
package com.dalsabex.push.bean;

import android.graphics.Color;
import android.text.SpannableString;

import app.push.message.IntegralItem;
import app.push.message.MessageItemBase;
import util.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the integral message data bean
 */
public class IntegralBean extends MessageBaseBean {
    public int total;
    public int payout;
    public int integral;

    /**
     * Concatenation with "" turns the int into its decimal text, e.g. 50 gives "50".
     */
    public String getThisIntegral() {
        return "" + integral;
    }

    public String getTotalIntegral() {
        return "" + total;
    }

    public String getPayoutIntegral() {
        return "" + payout;
    }

    /**
     * Builds the subtitle text around the points value and passes it, with the value's own text,
     * to StringUtils.highlight in Color.RED.
     */
    public SpannableString spliceForListSubtitle() {
        String title = "系统赠送" + integral + "积分，点击查看详情";
        return StringUtils.highlight(title, "" + integral, Color.RED,
                0, 0);
    }

    @Override
    public MessageItemBase<IntegralBean> convertToRecyclerViewItem() {
        return new IntegralItem(this);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        try {
            // Read as a double and cast, so a fractional value is truncated toward zero, e.g. 12.7
            // gives 12.
            integral = (int) jsonObject.getDouble("integralNum");
            // payout is never parsed on its own; it always mirrors integral, and stays 0 if
            // integralNum is missing.
            payout = integral;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            total = (int) jsonObject.getDouble("sumintegral");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
