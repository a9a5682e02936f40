/*
 * Parses a websocket payload into its numeric bizCode and its data object, turned back into a
 * string.
 */
package com.dalsabex.push.push.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送结果
 *
 */
public class PushResult {
	public int bizCode;
	public String data;

	public PushResult parseJson(String json) {
		// Malformed JSON is printed and the fields stay as they were. A missing bizCode gives 0, a
		// data value that is not an object leaves data null, and the method always returns this.
		try {
			JSONObject jsonObject = new JSONObject(json);
			bizCode = jsonObject.optInt("bizCode");
			JSONObject js = jsonObject.optJSONObject("data");
			if (js != null) {
				data = js.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public int getBizcode() {
		return bizCode;
	}

	public String getData() {
		return data;
	}
}
