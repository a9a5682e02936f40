/*
 * Holds an exchange order push message parsed from JSON and shown through an ExchangeItem.
 * parseJson reads the base fields, then the order id, number, image URL and price, each in its own
 * try block, and getExchangeOrderPrice formats the price with the currency symbol.
 */
package com.dalsabex.push.bean;

import com.dalsabex.push.R;

import service.locator.ServiceLocator;
import app.push.message.ExchangeItem;
import app.push.message.MessageItemBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the exchange message data bean
 */
public class ExchangeBean extends MessageBaseBean {
    public double mExchangeOrderPrice;
    public String mExchangeOrderId;
    public String mExchangeOrderNumber;
    public String mExchangeOrderImageUrl;

    public  String getExchangeOrderId() {
        return mExchangeOrderId;
    }

    /**
     * Symbol plus the double's text, e.g. 25.0 gives the symbol followed by "25.0".
     */
    public String getExchangeOrderPrice() {
        return ServiceLocator.getAppContext().getString(R.string.price_symbol) + mExchangeOrderPrice;
    }

    public String getExchangeOrderNumber() {
        return mExchangeOrderNumber;
    }

    public String getExchangeOrderImageUrl() {
        return mExchangeOrderImageUrl;
    }

    @Override
    public MessageItemBase<ExchangeBean> convertToRecyclerViewItem() {
        return new ExchangeItem(this);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // Each key is read in its own try block so one missing key does not stop the others; a
        // failed read only prints the stack trace and leaves that field at null or 0.0.
        try {
            mExchangeOrderId = jsonObject.getString("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mExchangeOrderNumber = jsonObject.getString("orderSid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            mExchangeOrderImageUrl = jsonObject.getString("picUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // getDouble also accepts a numeric string such as "25" and throws when the key is
            // absent or the value is not numeric.
            mExchangeOrderPrice = jsonObject.getDouble("orderActualReceipt");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
