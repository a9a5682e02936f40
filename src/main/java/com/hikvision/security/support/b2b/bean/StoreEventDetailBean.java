/*
 * Maps a JSON response whose data is a single event record. The record has the same fields as the
 * list form in StoreEventBean but is its own nested class, so the two DataBean types are not
 * interchangeable. objectFromData parses the envelope with Gson, and DataBean.objectFromData
 * parses one record alone. A null input string yields null, and missing keys leave null, 0 or
 * false.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

@SuppressWarnings("unused")
public class StoreEventDetailBean {

	public String code;
	public String message;
	public boolean success;
	/**
	 * Expects a single object here: a JSON array in this key makes parsing throw instead of taking
	 * the first element.
	 */
	public DataBean data;

	public static StoreEventDetailBean objectFromData(String str) {
		return new Gson().fromJson(str, StoreEventDetailBean.class);
	}
	public String getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public DataBean getData() {
		return data;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(DataBean data) {
		this.data = data;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}


	public static class DataBean {

		/**
		 * Stored as an int, so a JSON boolean in this key makes parsing throw rather than map to a
		 * number.
		 */
		public int isTop;
		public String title;
		public String content;
		public String summary;
		public int id;
		public int shopId;
		public long gmtCreate;
		public long gmtModify;
		/**
		 * dateStr and createDateStr arrive already formatted in the JSON and are not computed from
		 * the long timestamp fields.
		 */
		public String dateStr;
		public String createDateStr;

		public static DataBean objectFromData(String str) {
			return new Gson().fromJson(str, DataBean.class);
		}
		public int getIsTop() {
			return isTop;
		}
		public String getTitle() {
			return title;
		}
		public String getContent() {
			return content;
		}
		public String getSummary() {
			return summary;
		}
		public int getId() {
			return id;
		}
		public int getShopId() {
			return shopId;
		}
		public long getGmtCreate() {
			return gmtCreate;
		}
		public long getGmtModify() {
			return gmtModify;
		}
		public String getDateStr() {
			return dateStr;
		}
		public String getCreateDateStr() {
			return createDateStr;
		}
		public void setIsTop(int isTop) {
			this.isTop = isTop;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setSummary(String summary) {
			this.summary = summary;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setShopId(int shopId) {
			this.shopId = shopId;
		}
		public void setGmtCreate(long gmtCreate) {
			this.gmtCreate = gmtCreate;
		}
		public void setGmtModify(long gmtModify) {
			this.gmtModify = gmtModify;
		}
		public void setDateStr(String dateStr) {
			this.dateStr = dateStr;
		}
		public void setCreateDateStr(String createDateStr) {
			this.createDateStr = createDateStr;
		}
	}
}
