/*
 * Holds one trading-assistant push message about an order. parseJson reads the base fields first,
 * then the order id, number, image, current and earlier receipt amounts, type and sale type. The
 * price getters add the app's currency symbol from resources, and convertToRecyclerViewItem hands
 * the bean to a TradingAssistItem for display.
 */
package com.dalsabex.push.bean;

import com.dalsabex.push.R;

import service.locator.ServiceLocator;
import app.push.message.MessageItemBase;
import app.push.message.TradingAssistItem;

import org.json.JSONObject;

public class TradingAssistBean extends MessageBaseBean {
	public String orderNumber;
	// 订单ID
	public long orderId;
    public double orderPrice;
    public double oldOrderPrice;
	public String orderImageUrl;
    //订单类型
    public String orderType;
    public int saleType;

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderId() {
		return orderId+"";
	}

	public String getOrderPrice() {
		// optDouble gives NaN for a missing key, so the text becomes the symbol followed by "NaN";
		// 12.5 becomes the symbol followed by "12.5".
		return ServiceLocator.getAppContext().getString(R.string.price_symbol) + orderPrice;
	}

    public String getOldOrderPrice() {
        return ServiceLocator.getAppContext().getString(R.string.price_symbol) + oldOrderPrice;
    }

	public String getOrderImageUrl() {
		return orderImageUrl;
	}

    public String getOrderType(){
        return  orderType;
    }

    public int getSaleType() {
        return saleType;
    }

    @Override
	public MessageItemBase<TradingAssistBean> convertToRecyclerViewItem() {
		return new TradingAssistItem(this);
	}

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		orderId = jsonObject.optLong("orderId");
		// optString returns "" for an absent key. getString below throws instead, which leaves
		// orderType at its previous value.
		orderNumber = jsonObject.optString("orderSid");
		orderImageUrl = jsonObject.optString("picUrl");
		orderPrice = jsonObject.optDouble("orderActualReceipt");
        oldOrderPrice = jsonObject.optDouble("orderBeforeChangeReceipt");
        try {
        	orderType = jsonObject.getString("orderType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sale type is read from the "searchType" key and is 0 when that key is absent.
        saleType = jsonObject.optInt("searchType");
	}
}
