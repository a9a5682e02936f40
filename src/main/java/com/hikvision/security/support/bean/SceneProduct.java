/*
 * Product bean holding a model, a name, an image, a price range kept as strings, a count, and int
 * type, price-display and URL-type values. newTestList builds fixed sample products.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import util.text.StringUtils;

import java.util.ArrayList;

/**
 * 商品 
 */
public class SceneProduct implements Proguard {
	public int 	prdType;
	public String 	prodMode;
	public String 	prodName;
	public String 	prodImg;
	public String 	lowPrice;
	public String 	highPrice;
	public int 	prodNum;
	public int 	showPrice;
	public int 	urlType;
	public String 	htmlUrl;
	
	/**
	 * Returns a new list on each call with two identical entries. Each has lowPrice equal to
	 * highPrice, prodNum 3, the int flags at 0 and htmlUrl null.
	 */
	public static final ArrayList<SceneProduct> newTestList() {
		ArrayList<SceneProduct> ret = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			ret.add(new SceneProduct("DS-XXXX-XX", "600万1/1.8\" CMOS ICR日夜型枪型网络摄像", "xxx/8.jpg", "300.00", "300.00", 3));
		}
		return ret;
	}
	
	public SceneProduct() {
		super();
	}
	
	/**
	 * Leaves prdType, showPrice and urlType at 0 and htmlUrl null.
	 */
	public SceneProduct(String prodMode, String prodName, String prodImg, String lowPrice, String highPrice, int prodNum) {
		super();
		this.prodMode = prodMode;
		this.prodName = prodName;
		this.prodImg = prodImg;
		this.lowPrice = lowPrice;
		this.highPrice = highPrice;
		this.prodNum = prodNum;
	}

	public String getHighPrice() {
		return highPrice;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getLowPrice() {
		return lowPrice;
	}

	public int getPrdType() {
		return prdType;
	}

	public String getProdImg() {
		return prodImg;
	}

	public String getProdMode() {
		return prodMode;
	}

	public String getProdName() {
		return prodName;
	}

	public int getProdNum() {
		return prodNum;
	}
	
	public int getShowPrice() {
		return showPrice;
	}
	
	public int getUrlType() {
		return urlType;
	}
	
	/**
	 * 高价可能为空（空串或"0"）
	 */
	public boolean isHighPriceEmpty() {
		// Only an empty value or the exact string "0" counts as no high price. For example, "0.00"
		// fails the equals check, so it returns false unless StringUtils treats it as empty.
		return StringUtils.isEmpty(highPrice) || "0".equals(highPrice);
	}

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public void setPrdType(int prdType) {
		this.prdType = prdType;
	}

	public void setProdImg(String prodImg) {
		this.prodImg = prodImg;
	}
	
	public void setProdMode(String prodMode) {
		this.prodMode = prodMode;
	}
	
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	
	public void setProdNum(int prodNum) {
		this.prodNum = prodNum;
	}
	
	public void setShowPrice(int showPrice) {
		this.showPrice = showPrice;
	}
	
	public void setUrlType(int urlType) {
		this.urlType = urlType;
	}
}
