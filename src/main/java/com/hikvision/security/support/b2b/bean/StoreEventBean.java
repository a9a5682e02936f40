/*
 * Maps a JSON response whose data is a list of event records, each parsed by Gson into a DataBean
 * by field name. objectFromData parses the whole envelope, and DataBean.objectFromData parses a
 * single record. Fields are public and unannotated, so a JSON key fills a field only when it
 * matches the field name exactly. Absent keys leave null, 0 or false.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.List;

@SuppressWarnings("unused")
public class StoreEventBean {
	public String code;
	public String message;
	public boolean success;
	/**
	 * Null when the JSON omits data or sends null; an empty JSON array gives an empty list.
	 */
	public List<DataBean> data;

	public static StoreEventBean objectFromData(String str) {
		return new Gson().fromJson(str, StoreEventBean.class);
	}
	public String getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public List<DataBean> getData() {
		return data;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData(List<DataBean> data) {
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
		 * Stored as an int, so a JSON true or false in this key makes parsing throw rather than
		 * map to a number.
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
		 * dateStr and createDateStr arrive already formatted in the JSON; nothing here derives
		 * them from the long gmtCreate and gmtModify values.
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
