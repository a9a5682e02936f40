/*
 * Models the JSON reply to an order submission so Gson can build it as nested objects: a top-level
 * code and message, and a data part holding the order, its shipping address and a lottery entry.
 * Each class has its own static objectFromData, so a caller can parse the whole reply or only one
 * piece of it. Gson fills the public fields by reflection and does not call the setters, so keys
 * missing from the JSON leave numbers at 0, booleans false and objects null. The getters and
 * setters only read and write those same public fields, which callers may also use directly.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.hikvision.b2b.bean.OpportunityBean;

/**
 * Top-level reply; data stays null when the JSON has no data object, so a chain like
 * getData().getOrder() needs a null check first.
 */
public class SubmitOrderBean {
	public String code;
	public String message;
	public DataBean data;

	/**
	 * Builds a new Gson on each call and maps the whole string onto this class; a null string
	 * gives null, and malformed JSON makes Gson throw JsonSyntaxException instead of returning a
	 * partly filled object.
	 */
	public static SubmitOrderBean objectFromData(String str) {

		return new Gson().fromJson(str, SubmitOrderBean.class);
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

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Payload of the reply; its three parts are filled independently, so any one can be null while
	 * the others are set.
	 */
	public static class DataBean {
		public OrderBean order;
		public AddressBeanX address;
		/**
		 * Uses the OpportunityBean type from another package, so the JSON under the lottery key
		 * has to match that class's fields.
		 */
		public OpportunityBean lottery;

		/**
		 * Parses a JSON string that holds only the data object, without the code and message
		 * around it.
		 */
		public static DataBean objectFromData(String str) {

			return new Gson().fromJson(str, DataBean.class);
		}

		public AddressBeanX getAddress() {
			return address;
		}

		public OpportunityBean getLottery() {
			return lottery;
		}

		public OrderBean getOrder() {
			return order;
		}

		public void setAddress(AddressBeanX address) {
			this.address = address;
		}

		public void setLottery(OpportunityBean lottery) {
			this.lottery = lottery;
		}

		public void setOrder(OrderBean order) {
			this.order = order;
		}

		/**
		 * Order as sent by the server; flags such as isMobile, payType, saleType and orderStatus
		 * are kept as raw ints, and statusName carries the text for the status.
		 */
		public static class OrderBean {
			public int id;
			public String sid;
			public int shopId;
			public int userId;
			public String userSid;
			public int isMobile;
			public int payType;
			public String payMethod;
			public String orderType;
			public int saleType;
			/**
			 * Gson matches JSON keys to field names as written, so this boolean is read from the
			 * key isUseCoupon.
			 */
			public boolean isUseCoupon;
			/**
			 * The money and score values are doubles, so sums of them can carry binary rounding
			 * error; a missing key leaves each at 0.0.
			 */
			public double orderPreference;
			public double orderCoupon;
			public double orderDiscount;
			public double orderReceipt;
			public double orderActualReceipt;
			public double orderScore;
			/**
			 * Creation time stays the server's string; nothing in this class parses it.
			 */
			public String createDateStr;
			public int addressId;
			public int site;
			public boolean stockClear;
			public String shipAddr;
			public String linkman;
			public int orderStatus;
			public String statusName;

			/**
			 * Parses a JSON string that holds only an order object.
			 */
			public static OrderBean objectFromData(String str) {

				return new Gson().fromJson(str, OrderBean.class);
			}

			public int getAddressId() {
				return addressId;
			}

			public String getCreateDateStr() {
				return createDateStr;
			}

			public int getId() {
				return id;
			}

			public int getIsMobile() {
				return isMobile;
			}

			public String getLinkman() {
				return linkman;
			}

			public double getOrderActualReceipt() {
				return orderActualReceipt;
			}

			public double getOrderCoupon() {
				return orderCoupon;
			}

			public double getOrderDiscount() {
				return orderDiscount;
			}

			public double getOrderPreference() {
				return orderPreference;
			}

			public double getOrderReceipt() {
				return orderReceipt;
			}

			public double getOrderScore() {
				return orderScore;
			}

			public int getOrderStatus() {
				return orderStatus;
			}

			public String getOrderType() {
				return orderType;
			}

			public String getPayMethod() {
				return payMethod;
			}

			public int getPayType() {
				return payType;
			}

			public int getSaleType() {
				return saleType;
			}

			public String getShipAddr() {
				return shipAddr;
			}

			public int getShopId() {
				return shopId;
			}

			public String getSid() {
				return sid;
			}

			public int getSite() {
				return site;
			}

			public String getStatusName() {
				return statusName;
			}

			public int getUserId() {
				return userId;
			}

			public String getUserSid() {
				return userSid;
			}

			/**
			 * The doubled is prefix comes from the field itself being named isUseCoupon.
			 */
			public boolean isIsUseCoupon() {
				return isUseCoupon;
			}

			public boolean isStockClear() {
				return stockClear;
			}

			public void setAddressId(int addressId) {
				this.addressId = addressId;
			}

			public void setCreateDateStr(String createDateStr) {
				this.createDateStr = createDateStr;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setIsMobile(int isMobile) {
				this.isMobile = isMobile;
			}

			public void setIsUseCoupon(boolean isUseCoupon) {
				this.isUseCoupon = isUseCoupon;
			}

			public void setLinkman(String linkman) {
				this.linkman = linkman;
			}

			public void setOrderActualReceipt(double orderActualReceipt) {
				this.orderActualReceipt = orderActualReceipt;
			}

			public void setOrderCoupon(double orderCoupon) {
				this.orderCoupon = orderCoupon;
			}

			public void setOrderDiscount(double orderDiscount) {
				this.orderDiscount = orderDiscount;
			}

			public void setOrderPreference(double orderPreference) {
				this.orderPreference = orderPreference;
			}

			public void setOrderReceipt(double orderReceipt) {
				this.orderReceipt = orderReceipt;
			}

			public void setOrderScore(double orderScore) {
				this.orderScore = orderScore;
			}

			public void setOrderStatus(int orderStatus) {
				this.orderStatus = orderStatus;
			}

			public void setOrderType(String orderType) {
				this.orderType = orderType;
			}

			public void setPayMethod(String payMethod) {
				this.payMethod = payMethod;
			}

			public void setPayType(int payType) {
				this.payType = payType;
			}

			public void setSaleType(int saleType) {
				this.saleType = saleType;
			}

			public void setShipAddr(String shipAddr) {
				this.shipAddr = shipAddr;
			}

			public void setShopId(int shopId) {
				this.shopId = shopId;
			}

			public void setSid(String sid) {
				this.sid = sid;
			}

			public void setSite(int site) {
				this.site = site;
			}

			public void setStatusName(String statusName) {
				this.statusName = statusName;
			}

			public void setStockClear(boolean stockClear) {
				this.stockClear = stockClear;
			}

			public void setUserId(int userId) {
				this.userId = userId;
			}

			public void setUserSid(String userSid) {
				this.userSid = userSid;
			}
		}

		/**
		 * Shipping address wrapper: the nested address is the stored record, while province, city
		 * and district here are strings kept beside it.
		 */
		public static class AddressBeanX {
			public AddressBean address;
			public String province;
			public String city;
			public String district;
			public String phoneNum;
			/**
			 * default is a Java keyword and can't be a field name, so SerializedName maps the JSON
			 * key default onto defaultX both when reading and when writing.
			 */
			@SerializedName("default")
			public boolean defaultX;

			/**
			 * Parses only the wrapper object; its nested address record is filled in the same
			 * pass.
			 */
			public static AddressBeanX objectFromData(String str) {

				return new Gson().fromJson(str, AddressBeanX.class);
			}

			public AddressBean getAddress() {
				return address;
			}

			public String getCity() {
				return city;
			}

			public String getDistrict() {
				return district;
			}

			public String getPhoneNum() {
				return phoneNum;
			}

			public String getProvince() {
				return province;
			}

			public boolean isDefaultX() {
				return defaultX;
			}

			public void setAddress(AddressBean address) {
				this.address = address;
			}

			public void setCity(String city) {
				this.city = city;
			}

			public void setDefaultX(boolean defaultX) {
				this.defaultX = defaultX;
			}

			public void setDistrict(String district) {
				this.district = district;
			}

			public void setPhoneNum(String phoneNum) {
				this.phoneNum = phoneNum;
			}

			public void setProvince(String province) {
				this.province = province;
			}

			/**
			 * Stored address record; unlike the wrapper, its province, city and district are ints,
			 * and isDefault and isOther are ints rather than booleans.
			 */
			public static class AddressBean {
				public int id;
				public String mobile;
				public String address;
				public int isDefault;
				public int isOther;
				public int province;
				public int city;
				public int district;
				public String userName;
				public int userId;
				/**
				 * Both gmt values are longs, so numbers beyond the int range from the JSON still
				 * fit.
				 */
				public long gmtCreate;
				public long gmtModify;

				/**
				 * Parses a JSON string that holds only the inner address record.
				 */
				public static AddressBean objectFromData(String str) {

					return new Gson().fromJson(str, AddressBean.class);
				}

				public String getAddress() {
					return address;
				}

				public int getCity() {
					return city;
				}

				public int getDistrict() {
					return district;
				}

				public long getGmtCreate() {
					return gmtCreate;
				}

				public long getGmtModify() {
					return gmtModify;
				}

				public int getId() {
					return id;
				}

				public int getIsDefault() {
					return isDefault;
				}

				public int getIsOther() {
					return isOther;
				}

				public String getMobile() {
					return mobile;
				}

				public int getProvince() {
					return province;
				}

				public int getUserId() {
					return userId;
				}

				public String getUserName() {
					return userName;
				}

				public void setAddress(String address) {
					this.address = address;
				}

				public void setCity(int city) {
					this.city = city;
				}

				public void setDistrict(int district) {
					this.district = district;
				}

				public void setGmtCreate(long gmtCreate) {
					this.gmtCreate = gmtCreate;
				}

				public void setGmtModify(long gmtModify) {
					this.gmtModify = gmtModify;
				}

				public void setId(int id) {
					this.id = id;
				}

				public void setIsDefault(int isDefault) {
					this.isDefault = isDefault;
				}

				public void setIsOther(int isOther) {
					this.isOther = isOther;
				}

				public void setMobile(String mobile) {
					this.mobile = mobile;
				}

				public void setProvince(int province) {
					this.province = province;
				}

				public void setUserId(int userId) {
					this.userId = userId;
				}

				public void setUserName(String userName) {
					this.userName = userName;
				}
			}
		}
	}
}
