/*
 * Gson model of an order-detail response: an envelope of code, message and a DataBean that nests
 * the order's info, prices, address, payment log, line items and logistics entries. Each class has
 * a static objectFromData that parses a JSON string into it with Gson, which matches JSON keys to
 * field names exactly and writes fields directly rather than through setters. Beyond plain
 * accessors, the beans turn raw values into display text: an order-type label, currency strings, a
 * payment finish time and red-highlighted item and quantity summaries. Those summaries exist only
 * after setLogisticsInfoList runs, which fills mHik and mDealer according to each logistics
 * entry's type of 0 or 1.
 */
package com.hikvision.security.support.b2b.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;

import app.ui.layout.StringJoinKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderDetailBean {

    public String code;
    public DataBean data;
    public String message;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException for malformed
     * JSON, so callers must handle a null result as well as an exception.
     */
    public static OrderDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderDetailBean.class);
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
     * Holds the order itself; its nested static classes each map one JSON sub-object or list
     * element and can also be parsed on their own through their own objectFromData.
     */
    public static class DataBean {

        /**
         * Derived display text rather than response data: both stay null until
         * setLogisticsInfoList is called, because Gson parsing alone never runs initLogisticsInfo.
         */
        public SpannableString mDealer;
        public SpannableString mHik;
        /**
         * Gson builds DataBean through its no-argument constructor, so this initializer keeps
         * autoCancel at 1 when the JSON has no such key.
         */
        public int autoCancel = 1;
        public String createDateStr;
        public String orderType;
        public String saleTypeName;
        public int totalNum;
        public OrderInfoDOBean orderInfoDO;
        public OrderPriceDOBean orderPriceDO;
        public AddressBean address;
        public UserAccountLogBean userAccountLog;
        public int id;
        public String statusName;
        public Object orderRemark;
        public int orderStatus;
        public int payType;
        public long createTimeBeforeNow;
        public List<OrderItemsBean> orderItems;
        public List<LogisticsInfoListBean> logisticsInfoList;
        public long secKillTimeout;
        public List<?> mergeOrders;
        //处理物流数据
        private void initLogisticsInfo(){
            // Routes each logistics entry to setHikLogistics when its type is 0 and to
            // setDealerLogistics otherwise, overwriting any earlier mHik or mDealer. A null list,
            // an empty list or one with more than two entries leaves both fields unchanged.
            if(logisticsInfoList != null){
                // With one entry any type other than 0, including 2 or -1, is treated as the
                // dealer entry.
                if(logisticsInfoList.size() ==1){
                    if (logisticsInfoList.get(0).getType()==0){
                        setHikLogistics(logisticsInfoList.get(0));

                    }else{
                        setDealerLogistics(logisticsInfoList.get(0));

                    }

                }else if(logisticsInfoList.size() == 2 ){
                    // With two entries each one is checked on its own and only types 0 and 1 are
                    // used, so another type value is ignored; if both entries share a type, the
                    // second one's text replaces the first.
                    if(logisticsInfoList.get(0).getType() ==0){
                        setHikLogistics(logisticsInfoList.get(0));

                    }
                    if (logisticsInfoList.get(0).getType() ==1){
                        setDealerLogistics(logisticsInfoList.get(0));

                    }
                    if(logisticsInfoList.get(1).getType() ==0){
                        setHikLogistics(logisticsInfoList.get(1));

                    }
                    if (logisticsInfoList.get(1).getType() ==1){
                        setDealerLogistics(logisticsInfoList.get(1));
                    }
                }
            }
        }

        /**
         * Parsing here fills logisticsInfoList directly, so getHikLogistics and getDealerLogistics
         * return null until setLogisticsInfoList is called with that list.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getAutoCancel() {
            return autoCancel;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getSaleTypeName() {
            return saleTypeName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public OrderInfoDOBean getOrderInfoDO() {
            return orderInfoDO;
        }

        public OrderPriceDOBean getOrderPriceDO() {
            return orderPriceDO;
        }

        public AddressBean getAddress() {
            return address;
        }

        public UserAccountLogBean getUserAccountLog() {
            return userAccountLog;
        }

        public int getId() {
            return id;
        }

        public String getStatusName() {
            return statusName;
        }

        public Object getOrderRemark() {
            return orderRemark;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayType() {
            return payType;
        }

        public long getCreateTimeBeforeNow() {
            return createTimeBeforeNow;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public List<LogisticsInfoListBean> getLogisticsInfoList() {
            return logisticsInfoList;
        }

        public long getSecKillTimeout() {
            return secKillTimeout;
        }

        public List<?> getMergeOrders() {
            return mergeOrders;

        }

        public void setAutoCancel(int autoCancel) {
            this.autoCancel = autoCancel;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setSaleTypeName(String saleTypeName) {
            this.saleTypeName = saleTypeName;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setOrderInfoDO(OrderInfoDOBean orderInfoDO) {
            this.orderInfoDO = orderInfoDO;
        }

        public void setOrderPriceDO(OrderPriceDOBean orderPriceDO) {
            this.orderPriceDO = orderPriceDO;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setUserAccountLog(UserAccountLogBean userAccountLog) {
            this.userAccountLog = userAccountLog;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setOrderRemark(Object orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setCreateTimeBeforeNow(long createTimeBeforeNow) {
            this.createTimeBeforeNow = createTimeBeforeNow;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setLogisticsInfoList(List<LogisticsInfoListBean> logisticsInfoList) {
            this.logisticsInfoList = logisticsInfoList;
            // Rebuilds the highlighted summaries from the new list; passing null keeps the
            // previous mHik and mDealer instead of clearing them.
            initLogisticsInfo();

        }

        public void setSecKillTimeout(long secKillTimeout) {
            this.secKillTimeout = secKillTimeout;
        }

        public void setMergeOrders(List<?> mergeOrders) {
            this.mergeOrders = mergeOrders;
        }

        //获取订单类型
        public String getOrderTypeName(){
            // Maps the orderType code to a Chinese label: QD to ordinary, QDMS to flash sale, QDMF
            // to free, QT to other vendors. A null or unknown code gives an empty string, because
            // the literal is on the left of each equals call.
            if("QD".equals(getOrderType())) return "普通";
            else if("QDMS".equals(getOrderType())) return "秒杀";
            else if("QDMF".equals(getOrderType())) return "免费";
            else if("QT".equals(getOrderType())) return "其他厂商";
            else return "";
        }

        /**
         * Builds text of the form "商品N件,数量M个" and colors both numbers #f02c38. For itemNum 3 and
         * itemCount 12 the text is "商品3件,数量12个" with length 10; the first span covers index 2 to 3
         * ("3") and the second covers index 7 to 9 ("12").
         */
        private void setHikLogistics(LogisticsInfoListBean logisticsInfoList) {
            StringBuffer text= new StringBuffer();
            text.append("商品") .append(logisticsInfoList.getItemNum()).append("件,")
                    .append("数量").append(logisticsInfoList.getItemCount()).append("个");
            mHik = new SpannableString(text.toString());
            // Starts at index 2 because the prefix "商品" is two characters; it ends at the first
            // "件", so it spans exactly the digits of itemNum. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // later inserted at either edge out of the color.
            mHik.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")),2,text.indexOf("件"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text ends in "个", so length minus 1 is that character's index, and subtracting
            // the digit count of itemCount reaches the first count digit. With itemCount 12 this
            // gives 10 - 2 - 1 = 7, and the end is indexOf("个") = 9.
            mHik.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")),
                    text.length()-String.valueOf(logisticsInfoList.getItemCount()).length()-1,text.indexOf("个"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        /**
         * Same text layout and span arithmetic as setHikLogistics, but the result goes into
         * mDealer.
         */
        private void setDealerLogistics(LogisticsInfoListBean logisticsInfoList) {
            StringBuffer text= new StringBuffer();
            text .append("商品") .append(logisticsInfoList.getItemNum()).append("件,")
                    .append("数量").append(logisticsInfoList.getItemCount()).append("个");
            mDealer = new SpannableString(text.toString());
            mDealer.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")),2,text.indexOf("件"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDealer.setSpan(new ForegroundColorSpan(Color.parseColor("#f02c38")),
                    text.length()-String.valueOf(logisticsInfoList.getItemCount()).length()-1,text.indexOf("个"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        /**
         * Returns null when no logistics entry was routed to the dealer side, or when
         * setLogisticsInfoList has not been called.
         */
        public SpannableString getDealerLogistics() {
            return mDealer;
        }

        public SpannableString getHikLogistics() {
            return mHik;
        }


        /**
         * Status, sale type and pre-formatted date strings for the order, taken as the server
         * sends them; nothing here parses or reformats the date text.
         */
        public static class OrderInfoDOBean {

            /**
             * The field name is also the JSON key Gson reads, so the key must be literally
             * "getGmtCreate"; its accessors are getGetGmtCreate and setGetGmtCreate.
             */
            public long getGmtCreate;
            public long gmtModify;
            public int id;
            public String sid;
            public int orderStatus;
            public int saleType;
            public String saleTypeName;//销售类型
            public String statusName;//订单状态
            public String createDateStr;//订单生成日期
            public String payTimeStr;//付款时间
            public String revokeTimeStr;//撤销时间
            public String deliveryTimeStr;//发货时间
            public String refundApplicationTimeStr;//退款申请时间
            public String refundEndTimeStr;//退款完成时间
            public String refundApplicationNumberStr;//退款申请单号
            public String cancelReason;//订单取消原因
            public String modityDateStr;//订单合并生效日期

            public static OrderInfoDOBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderInfoDOBean.class);
            }

            public String getModityDateStr() {
                return modityDateStr;
            }

            public long getGetGmtCreate() {
                return getGmtCreate;
            }

            public long getGmtModify() {
                return gmtModify;
            }

            public int getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getSaleType() {
                return saleType;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public String getPayTimeStr() {
                return payTimeStr;
            }

            public String getDeliveryTimeStr() {
                return deliveryTimeStr;
            }

            public String getRefundApplicationTimeStr() {
                return refundApplicationTimeStr;
            }

            public String getRefundEndTimeStr() {
                return refundEndTimeStr;
            }

            public String getRefundApplicationNumberStr() {
                return refundApplicationNumberStr;
            }

            public String getRevokeTimeStr() {
                return revokeTimeStr;
            }

            public String getSaleTypeName() {
                return saleTypeName;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setModityDateStr(String modityDateStr) {
                this.modityDateStr = modityDateStr;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public void setCreateDateStr(String createDateStr) {
                this.createDateStr = createDateStr;
            }

            public void setGetGmtCreate(long getGmtCreate) {
                this.getGmtCreate = getGmtCreate;
            }

            public void setGmtModify(long gmtModify) {
                this.gmtModify = gmtModify;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setSaleType(int saleType) {
                this.saleType = saleType;
            }

            public void setSaleTypeName(String saleTypeName) {
                this.saleTypeName = saleTypeName;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }

        /**
         * Amounts are kept as doubles, but getOrderReceipt, getOrderCoupon, getTotalCashAmount and
         * showOrderActualReceipt return formatted strings rather than the numbers. Only
         * getOrderActualReceipt and getOrderPreference give back raw values.
         */
        public static class OrderPriceDOBean {

            public double orderActualReceipt;
            public double orderCoupon;
            public double orderPreference;
            public double orderReceipt;
            public double totalCashAmount;

            public static OrderPriceDOBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderPriceDOBean.class);
            }

            public double getOrderActualReceipt() {
                return orderActualReceipt;
            }

            public void setOrderActualReceipt(double orderActualReceipt) {
                this.orderActualReceipt = orderActualReceipt;
            }

            public void setOrderCoupon(double orderCoupon) {
                this.orderCoupon = orderCoupon;
            }

            public void setOrderPreference(double orderPreference) {
                this.orderPreference = orderPreference;
            }

            public void setOrderReceipt(double orderReceipt) {
                this.orderReceipt = orderReceipt;
            }

            public double getOrderPreference() {
                return orderPreference;
            }

            public void setTotalCashAmount(double totalCashAmount) {
                this.totalCashAmount = totalCashAmount;
            }

            public String showOrderActualReceipt() {


                // Two decimals in the default locale, so the decimal separator follows the device
                // locale; 12.5 gives "¥12.50" under a locale that uses a dot.
                return String.format(Locale.getDefault(),"¥%.2f",orderActualReceipt);
            }

            //应付金额
            public String getOrderReceipt() {
                return String.format(Locale.getDefault(),"¥%.2f",orderReceipt);
            }
            //优惠券金额
            public String getOrderCoupon() {
                // Only a positive coupon gets the "- " prefix: 5 gives "- ¥5.00", while 0 gives
                // "¥0.00" and -5 gives "¥-5.00".
                if (orderCoupon>0) {
                    return String.format(Locale.getDefault(), "- ¥%.2f", orderCoupon);
                }
                return String.format(Locale.getDefault(),"¥%.2f",orderCoupon);
            }
            //现金支付立减
            public String getTotalCashAmount() {

                // The "- " prefix is added whatever the value, so 0 shows as "- ¥0.00".
                return String.format(Locale.getDefault(),"- ¥%.2f",totalCashAmount);

            }
        }

        /**
         * Delivery address with both numeric region codes and their names; no accessor joins or
         * checks them.
         */
        public static class AddressBean {

            public String address;
            public long gmtCreate;
            public long gmtModify;
            public String mobile;
            public int province;
            public int district;
            public int city;
            public String provinceName;
            public String cityName;
            public String districtName;
            public String userName;

            public static AddressBean objectFromData(String str) {

                return new Gson().fromJson(str, AddressBean.class);
            }

            public String getAddress() {
                return address;
            }

            public long getGmtCreate() {
                return gmtCreate;
            }

            public long getGmtModify() {
                return gmtModify;
            }

            public String getMobile() {
                return mobile;
            }

            public int getProvince() {
                return province;
            }

            public int getDistrict() {
                return district;
            }

            public int getCity() {
                return city;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getUserName() {
                return userName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setGmtCreate(long gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModify(long gmtModify) {
                this.gmtModify = gmtModify;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Payment record whose amounts and times arrive as strings; only payMoney gets a default
         * and only trxFinishTime gets formatted.
         */
        public static class UserAccountLogBean {

            public String accountNumber;
            public String b2bOrderId;
            public long createTime;
            public long id;
            public String isEffective;
            public String orderStatus;
            public String payMoney;
            public String payOrderId;
            public String trxDateTime;
            public String trxFinishTime;
            public String trxId;
            public String payMode;

            public static UserAccountLogBean objectFromData(String str) {

                return new Gson().fromJson(str, UserAccountLogBean.class);
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public String getB2bOrderId() {
                return b2bOrderId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public String getIsEffective() {
                return isEffective;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPayMode() {
                return payMode;
            }

            public String getPayMoney() {
                // A missing amount displays as "0.00"; an empty string is returned unchanged.
                if(payMoney!= null){
                    return payMoney;
                }
                return "0.00";
            }

            public String getPayOrderId() {
                return payOrderId;
            }

            public String getTrxDateTime() {
                return trxDateTime;
            }

            public String getTrxFinishTime() {
                return trxFinishTime;
            }

            public String getTrxId() {
                return trxId;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public void setB2bOrderId(String b2bOrderId) {
                this.b2bOrderId = b2bOrderId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsEffective(String isEffective) {
                this.isEffective = isEffective;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public void setPayOrderId(String payOrderId) {
                this.payOrderId = payOrderId;
            }

            public void setTrxDateTime(String trxDateTime) {
                this.trxDateTime = trxDateTime;
            }

            public void setTrxFinishTime(String trxFinishTime) {
                this.trxFinishTime = trxFinishTime;
            }

            public void setTrxId(String trxId) {
                this.trxId = trxId;
            }

            /**
             * Formats trxFinishTime, which is held as a string of milliseconds or as date text,
             * using the pattern "yyyy-MM-dd HH:mm:ss" in the default time zone. Returns an empty
             * string when the field is absent.
             */
            public String transferLongToDate() {
                // A new formatter is built on each call and uses the default locale as well as the
                // default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String finishTime = getTrxFinishTime();
                if (finishTime == null) {
                    return "";
                }
                // Text made only of digits, with an optional leading minus sign, is taken as epoch
                // milliseconds, so "0" formats as the epoch start in the local zone. A digit
                // string beyond the long range throws NumberFormatException. Any other text goes
                // to the deprecated Date(String) parser, which throws IllegalArgumentException
                // when it cannot parse it.
                Date dt = finishTime.trim().matches("-?\\d+")
                        ? new Date(Long.parseLong(finishTime.trim()))
                        : new Date(finishTime);
                return sdf.format(dt);
            }
        }

        /**
         * One order line: its price is a nullable Double and its cash rate a float, each exposed
         * both raw and as display text.
         */
        public static class OrderItemsBean {

            public int id;
            public float itemCashRate;
            public int itemId;
            public String itemName;
            public String itemPicUrl;
            public Double itemPrice;
            public String itemSubTitle;
            public String itemTitle;
            public int itemQuantity;
            public int itemStatus;

            public static OrderItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderItemsBean.class);
            }

            public int getId() {
                return id;
            }

            public float getItemCashRate() {
                return itemCashRate;
            }

            public int getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemPicUrl() {
                return itemPicUrl;
            }

            public Double getItemPrice() {
                return itemPrice;
            }


            public int getItemQuantity() {
                return itemQuantity;
            }

            public int getItemStatus() {
                return itemStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setItemCashRate(float itemCashRate) {
                this.itemCashRate = itemCashRate;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemPicUrl(String itemPicUrl) {
                this.itemPicUrl = itemPicUrl;
            }

            public void setItemPrice(Double itemPrice) {
                this.itemPrice = itemPrice;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public void setItemQuantity(int itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public void setItemStatus(int itemStatus) {
                this.itemStatus = itemStatus;
            }

            public void setItemSubTitle(String itemSubTitle) {
                this.itemSubTitle = itemSubTitle;
            }

            //商品标题
            public String getMainAndSubTitle() {

                // Passes the subtitle first and the title second to concatTrimmed, so it puts the
                // subtitle ahead of the title.
                return StringJoinKt.concatTrimmed(itemSubTitle, itemTitle);
            }
            //商品价格
            public String getPrice() {


                // Without a Locale argument this format also uses the default locale, like the
                // Locale.getDefault() calls elsewhere in this file.
                return String.format("¥%.2f",itemPrice);
            }
            //现金支付立减
            public String getItemCashRateString() {


                // The rate is printed as given with one decimal and a literal percent sign, not
                // multiplied by 100: 5 gives "现金支付立减5.0%".
                return String.format(Locale.getDefault(),"现金支付立减%.1f%%",itemCashRate);
            }

        }

        /**
         * One logistics summary entry; initLogisticsInfo reads its type to choose between the mHik
         * and mDealer text.
         */
        public 	static class LogisticsInfoListBean {

            public int itemCount; //套数
            public int itemNum;//商品行数
            /**
             * 0 selects setHikLogistics; in a two-entry list 1 selects setDealerLogistics and
             * other values are skipped.
             */
            public int type;

            public static LogisticsInfoListBean objectFromData(String str) {

                return new Gson().fromJson(str, LogisticsInfoListBean.class);
            }

            public int getItemCount() {
                return itemCount;
            }

            public int getItemNum() {
                return itemNum;
            }

            public int getType() {
                return type;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public void setType(int type) {
                this.type = type;
            }
        }


    }
}
