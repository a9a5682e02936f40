/*
 * Plain holder for one category row of the message-list response; convert copies it into a
 * CategoryItemBean for the UI.
 */
package com.dalsabex.push.bean.json;

import com.dalsabex.push.bean.CategoryItemBean;

public class MessageCategoryItemResult {
	public int id;
	public int type;
	public int secondType;
	public int num;
	public String dataDate;
	public int subNum;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getSecondType() {
		return secondType;
	}

	public int getNum() {
		return num;
	}

	public String getDataDate() {
		return dataDate;
	}

	public void setDataDate(String dataDate) {
		this.dataDate = dataDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSecondType(int secondType) {
		this.secondType = secondType;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getSubNum() {
		return subNum;
	}

	/**
	 * Fields are renamed on the way: num becomes the unread count, type becomes the category and
	 * secondType becomes the item's type. For example, a row with type 2 and secondType 5 gives
	 * category 2 and type 5.
	 */
	public CategoryItemBean convert() {
		CategoryItemBean item = new CategoryItemBean();
		item.setId(getId());
		item.setUnReadNumber(getNum());
		item.setDate(getDataDate());
		item.setCategory(getType());
		item.setType(getSecondType());
		item.setSubNum(getSubNum());
		return item;
	}
}
