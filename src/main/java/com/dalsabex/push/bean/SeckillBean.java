/*
 * Holds one flash-sale push message. parseJson fills the base fields, then the id, image URL, name
 * and price, and convertToRecyclerViewItem wraps the bean in a SeckillItem for the list.
 */
package com.dalsabex.push.bean;

import app.push.message.MessageItemBase;
import app.push.message.SeckillItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SeckillBean extends MessageBaseBean {
	public String mSeckillImageUrl;
	public String mSeckillName;
	public String mSeckillPrice;
	public int mSeckillId;

	public int getSeckillId() {
		return mSeckillId;
	}

	public String getImageUrl() {
		return mSeckillImageUrl;
	}

	public String getName() {
		return mSeckillName;
	}

	public String getPrice() {
		// Prefixes the yuan sign to the raw string, so a price that was never parsed reads
		// "￥null".
		return "￥" + mSeckillPrice;
	}

	@Override
	public void parseJson(JSONObject jsonObject) {
		super.parseJson(jsonObject);
		// A missing key gives 0, and the cast to int keeps only the low 32 bits of the long.
		mSeckillId = (int) jsonObject.optLong("seckillId");

		// Each string key has its own try, so a missing key leaves only that field unset and the
		// other keys still parse.
		try {
			mSeckillImageUrl = jsonObject.getString("picUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			mSeckillName = jsonObject.getString("activityName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			mSeckillPrice = jsonObject.getString("activityPrice");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public MessageItemBase<SeckillBean> convertToRecyclerViewItem() {
		return new SeckillItem(this);
	}
}
