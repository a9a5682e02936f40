/*
 * Common envelope for a server reply, with a status code, an error code, a message and paging
 * counts, read through plain accessors.
 */
package com.dalsabex.base.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
	
	public String hasNext;
	public String message;
	
	public String code;
	
	public int totalPage;
	
	public int total;
	
	public String errcode;
	
	public int getTotal() {
		return total;
	}
	
	public String getHasNext() {
		return hasNext;
	}
	
	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}
	
	public String getErrcode() {
		return errcode;
	}
	
	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Anything other than the exact string "0" counts as more pages, so "1" and null both return
	 * true.
	 */
	public boolean hasNext() {
		return !"0".equals(hasNext);
	}
	
	public boolean isOk() {
		// The reply is a success if either field is exactly "0". With code "1" and errcode "0" it
		// returns true; with both null it returns false.
		return "0".equals(code) || "0".equals(errcode);
	}
	
	public int getTotalPage() {
		return totalPage;
	}
	
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
}
