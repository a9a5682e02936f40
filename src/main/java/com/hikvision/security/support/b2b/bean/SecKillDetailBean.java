/*
 * Models a JSON response as nested Gson-mapped classes. The outer envelope holds a code, a
 * message, a success flag and paging values, and its data holds one activity record and a list of
 * products. Each class has its own objectFromData, so callers can parse the whole envelope or just
 * one fragment of it. Fields are public and matched to JSON keys by name, so Gson fills them
 * directly and the setters play no part in parsing. ProductsBean adds display helpers that turn
 * its numeric fields into formatted strings and a visibility flag.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import app.ui.layout.StringJoinKt;

import java.util.List;
import java.util.Locale;

public class SecKillDetailBean {

	public String code;
	public DataBean data;
	public String message;
	/**
	 * These are typed as Object, so Gson keeps whatever JSON type arrives: a number becomes a
	 * Double, an object becomes a map, and an absent or null key stays null. Callers must check
	 * the type before casting.
	 */
	public Object pageIndex;
	public Object pageSize;
	public boolean success;
	public Object totalPage;
	public Object totalRecord;

	/**
	 * Returns null when str is null and throws JsonSyntaxException on malformed JSON. Keys missing
	 * from the JSON leave fields at Java defaults: null, 0 or false.
	 */
	public static SecKillDetailBean objectFromData(String str) {

		return new Gson().fromJson(str, SecKillDetailBean.class);
	}

	public String getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public Object getPageIndex() {
		return pageIndex;
	}

	public Object getPageSize() {
		return pageSize;
	}

	public Object getTotalPage() {
		return totalPage;
	}

	public Object getTotalRecord() {
		return totalRecord;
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

	public void setPageIndex(Object pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Object pageSize) {
		this.pageSize = pageSize;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTotalPage(Object totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalRecord(Object totalRecord) {
		this.totalRecord = totalRecord;
	}

	public static class DataBean {

		public ActivityInfoBean activityInfo;
		public List<ProductsBean> products;

		/**
		 * Parses only the data object, for callers that hold that fragment rather than the whole
		 * envelope.
		 */
		public static DataBean objectFromData(String str) {

			return new Gson().fromJson(str, DataBean.class);
		}

		public ActivityInfoBean getActivityInfo() {
			return activityInfo;
		}

		public List<ProductsBean> getProducts() {
			return products;
		}

		public void setActivityInfo(ActivityInfoBean activityInfo) {
			this.activityInfo = activityInfo;
		}

		public void setProducts(List<ProductsBean> products) {
			this.products = products;
		}

		/**
		 * One activity record. Its attention and picUrls lists stay null when their keys are
		 * absent, because Gson does not create empty lists for missing keys.
		 */
		public static class ActivityInfoBean {

			public List<AttentionBean> attention;
			public String dateEndStr;
			public String dateStartStr;
			public double disCount;
			public int followNum;
			public int id;
			public int num;
			public int numRest;
			public int payType;
			public double priceNow;
			public double priceOld;
			public boolean remindStatus;
			public int restSeconds;
			public int restSecondsEnd;
			public String subTitle;
			public String title;
			public boolean userAllow;
			public boolean userAmountValid;
			public List<String> picUrls;

			public static ActivityInfoBean objectFromData(String str) {

				return new Gson().fromJson(str, ActivityInfoBean.class);
			}

			public List<AttentionBean> getAttention() {
				return attention;
			}

			public String getDateEndStr() {
				return dateEndStr;
			}

			public String getDateStartStr() {
				return dateStartStr;
			}

			public double getDisCount() {
				return disCount;
			}

			public int getFollowNum() {
				return followNum;
			}

			public int getId() {
				return id;
			}

			public int getNum() {
				return num;
			}

			public int getNumRest() {
				return numRest;
			}

			public int getPayType() {
				return payType;
			}

			public double getPriceNow() {
				return priceNow;
			}

			public double getPriceOld() {
				return priceOld;
			}

			public int getRestSeconds() {
				return restSeconds;
			}

			public int getRestSecondsEnd() {
				return restSecondsEnd;
			}

			public String getSubTitle() {
				return subTitle;
			}

			public String getTitle() {
				return title;
			}

			public boolean isRemindStatus() {
				return remindStatus;
			}

			public boolean isUserAllow() {
				return userAllow;
			}

			public boolean isUserAmountValid() {
				return userAmountValid;
			}

			public void setAttention(List<AttentionBean> attention) {
				this.attention = attention;
			}

			public void setDateEndStr(String dateEndStr) {
				this.dateEndStr = dateEndStr;
			}

			public void setDateStartStr(String dateStartStr) {
				this.dateStartStr = dateStartStr;
			}

			public void setDisCount(double disCount) {
				this.disCount = disCount;
			}

			public void setFollowNum(int followNum) {
				this.followNum = followNum;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public void setNumRest(int numRest) {
				this.numRest = numRest;
			}

			public void setPayType(int payType) {
				this.payType = payType;
			}

			public void setPriceNow(double priceNow) {
				this.priceNow = priceNow;
			}

			public void setPriceOld(double priceOld) {
				this.priceOld = priceOld;
			}

			public void setRemindStatus(boolean remindStatus) {
				this.remindStatus = remindStatus;
			}

			public void setRestSeconds(int restSeconds) {
				this.restSeconds = restSeconds;
			}

			public void setRestSecondsEnd(int restSecondsEnd) {
				this.restSecondsEnd = restSecondsEnd;
			}

			public void setSubTitle(String subTitle) {
				this.subTitle = subTitle;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setUserAllow(boolean userAllow) {
				this.userAllow = userAllow;
			}

			public void setUserAmountValid(boolean userAmountValid) {
				this.userAmountValid = userAmountValid;
			}

			public List<String> getPicUrls() {
				return picUrls;
			}

			public void setPicUrls(List<String> picUrls) {
				this.picUrls = picUrls;
			}

			public static class AttentionBean {

				public String content;
				public String title;

				public static AttentionBean objectFromData(String str) {

					return new Gson().fromJson(str, AttentionBean.class);
				}

				public String getContent() {
					return content;
				}

				public String getTitle() {
					return title;
				}

				public void setContent(String content) {
					this.content = content;
				}

				public void setTitle(String title) {
					this.title = title;
				}
			}

		}

		/**
		 * One product entry. Besides the raw fields, it exposes formatted prices, a cash discount
		 * label and a flag for showing that label, all recomputed from the current field values on
		 * each call.
		 */
		public static class ProductsBean {

			/**
			 * Holds the percentage as a plain number, not a fraction. getItemCashRateString prints
			 * it directly before a percent sign, so a value of 5 shows as 5.0%.
			 */
			public float cashPaymentDiscountsRate;
			public int id;
			public String itemSubTitle;
			public String itemTitle;
			public float maxCashPaymentDiscounts;
			public int num;
			public int payType;
			public String picUrl;
			public double priceNow;
			public double priceOld;
			public String productName;

			public static ProductsBean objectFromData(String str) {

				return new Gson().fromJson(str, ProductsBean.class);
			}

			public float getCashPaymentDiscountsRate() {
				return cashPaymentDiscountsRate;
			}

			public int getId() {
				return id;
			}

			/**
			 * Shows a range only when the maximum exceeds the rate. Rate 5 with max 10 gives
			 * 5.0%~10.0% after the label, while rate 5 with max 5 or max 0 gives just 5.0%. Each
			 * value is rounded to one decimal, and %% prints a literal percent sign. The default
			 * locale picks the decimal mark, so some locales print a comma.
			 */
			public String getItemCashRateString() {
				return maxCashPaymentDiscounts > cashPaymentDiscountsRate ?
				     String.format(Locale.getDefault(), "现金支付立减%.1f%%~%.1f%%",
				         cashPaymentDiscountsRate, maxCashPaymentDiscounts) :
				     String.format(Locale.getDefault(), "现金支付立减%.1f%%",
				         cashPaymentDiscountsRate);
			}

			public String getItemSubTitle() {
				return itemSubTitle;
			}

			public String getItemTitle() {
				return itemTitle;
			}

			/**
			 * Joins subtitle and title through concatTrimmed in app.ui.layout.StringJoinKt; null handling
			 * depends on that method.
			 */
			public String getMainAndSubTitle() {
				return StringJoinKt.concatTrimmedOf(itemSubTitle, itemTitle);
			}

			public float getMaxCashPaymentDiscounts() {
				return maxCashPaymentDiscounts;
			}

			public int getNum() {
				return num;
			}

			public int getPayType() {
				return payType;
			}

			public String getPicUrl() {
				return picUrl;
			}

			/**
			 * Returns a display string rather than the stored double, so it does not pair with
			 * setPriceNow as a bean property; Gson still reads and writes the field directly. A
			 * price of 12.5 formats as ¥12.50, with the decimal mark taken from the default
			 * locale.
			 */
			public String getPriceNow() {
				return String.format(Locale.getDefault(),"¥%.2f", priceNow);
			}

			public String getPriceOld() {
				return String.format(Locale.getDefault(),"¥%.2f", priceOld);
			}

			public String getProductName() {
				return productName;
			}

			public void setCashPaymentDiscountsRate(float cashPaymentDiscountsRate) {
				this.cashPaymentDiscountsRate = cashPaymentDiscountsRate;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setItemSubTitle(String itemSubTitle) {
				this.itemSubTitle = itemSubTitle;
			}

			public void setItemTitle(String itemTitle) {
				this.itemTitle = itemTitle;
			}

			public void setMaxCashPaymentDiscounts(float maxCashPaymentDiscounts) {
				this.maxCashPaymentDiscounts = maxCashPaymentDiscounts;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public void setPayType(int payType) {
				this.payType = payType;
			}

			public void setPicUrl(String picUrl) {
				this.picUrl = picUrl;
			}

			public void setPriceNow(double priceNow) {
				this.priceNow = priceNow;
			}

			public void setPriceOld(double priceOld) {
				this.priceOld = priceOld;
			}

			public void setProductName(String productName) {
				this.productName = productName;
			}

			public boolean showMainAndSubTitle() {
				return getMainAndSubTitle().isEmpty();
			}

			/**
			 * True only when the cash discount rate is above zero and payType is 0 or 8. For
			 * example, rate 3 with payType 8 gives true, and rate 3 with payType 1 gives false.
			 */
			public boolean showPayLabel() {
				// The negated comparison makes a NaN rate return false as well, since NaN compares
				// false with everything.
				if (!(cashPaymentDiscountsRate > 0))
					return false;
				switch (payType) {
					case 0:
					case 8:
						return true;
				}
				return false;
			}
		}
	}
}
