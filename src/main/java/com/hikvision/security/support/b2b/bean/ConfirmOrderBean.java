/*
 * Models the order-confirmation response that Gson parses from JSON. It is an envelope with code,
 * message and data, where data bundles cart totals and items, the default delivery address, the
 * shop, two payment flags and the user's coupons. Several money getters and setters pass values
 * through MoneyFormatter: some amounts are rounded to cents on read or write, one is turned into
 * formatted text, and others come back exactly as parsed. The coupon class extends BaseObservable
 * and derives its background resource and text colour from its type together with disOlderCoupon.
 * Derived getters such as getPayWay, getFullAddress and showAmount compute display text from the
 * parsed fields instead of storing it.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import app.util3.MoneyFormatter;

import java.util.List;

/**
 * Unlike the cart envelope, this one has no success flag, so code and message are its only status
 * fields.
 */
public class ConfirmOrderBean {

    public String code;
    public DataBean data;
    public String message;

    /**
     * Creates a new Gson for each call. Null input returns null, and malformed JSON throws from
     * Gson instead of producing a half-filled bean.
     */
    public static ConfirmOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, ConfirmOrderBean.class);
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
     * Gson fills every member by field name. Nested objects and the coupon list stay null when
     * absent, and the two boolean flags default to false.
     */
    public static class DataBean {

        public CartVOBean cartVO;
        public DefaultAddressVOBean defaultAddressVO;
        public ShopVoBean shopVo;
        public boolean openAccount;
        public boolean useCash;
        public List<CouponUserVOsBean> couponUserVOs;

        /**
         * Parses only the data payload, for callers that already hold that JSON object on its own.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public CartVOBean getCartVO() {
            return cartVO;
        }

        public List<CouponUserVOsBean> getCouponUserVOs() {
            return couponUserVOs;
        }

        public DefaultAddressVOBean getDefaultAddressVO() {
            return defaultAddressVO;
        }

        /**
         * Returns the cash-payment text only when useCash and openAccount are both true. Every
         * other combination gives the credit-payment text, including both flags false after a
         * response without them; for example, useCash true with openAccount false still returns
         * the credit text.
         */
        public String getPayWay() {
            if (isUseCash() && isOpenAccount()) {
                return "现金支付";
            }
            return "信用支付";
        }

        public ShopVoBean getShopVo() {
            return shopVo;
        }

        public boolean isOpenAccount() {
            return openAccount;
        }

        public boolean isUseCash() {
            return useCash;
        }

        public void setCartVO(CartVOBean cartVO) {
            this.cartVO = cartVO;
        }

        public void setCouponUserVOs(List<CouponUserVOsBean> couponUserVOs) {
            this.couponUserVOs = couponUserVOs;
        }

        public void setDefaultAddressVO(DefaultAddressVOBean defaultAddressVO) {
            this.defaultAddressVO = defaultAddressVO;
        }

        public void setOpenAccount(boolean openAccount) {
            this.openAccount = openAccount;
        }

        public void setShopVo(ShopVoBean shopVo) {
            this.shopVo = shopVo;
        }

        public void setUseCash(boolean useCash) {
            this.useCash = useCash;
        }

        /**
         * Holds the cart totals and items. getTotalPrice and getTotalCashAmount round to cents on
         * every read, while getTotalActualPrice returns the parsed value unchanged.
         */
        public static class CartVOBean {

            //折前
            public double totalPrice;
            //折后
            public double totalActualPrice;
            public double totalCashAmount;
            public int totalNumber;
            public List<ItemsBean> items;

            public static CartVOBean objectFromData(String str) {

                return new Gson().fromJson(str, CartVOBean.class);
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public double getTotalActualPrice() {
                return totalActualPrice;
            }

            public double getTotalCashAmount() {
                // Rounds on read because Gson writes fields directly and never calls setters, so
                // values parsed from JSON arrive unrounded.
                return MoneyFormatter.roundToCents(totalCashAmount);
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public double getTotalPrice() {

                // Rounded on read for the same reason as the cash amount, even though
                // setTotalPrice already rounds values set from code.
                return MoneyFormatter.roundToCents(totalPrice);
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setTotalActualPrice(double totalActualPrice) {
                this.totalActualPrice = totalActualPrice;
            }

            public void setTotalCashAmount(double totalCashAmount) {
                this.totalCashAmount = totalCashAmount;
            }

            public void setTotalNumber(int totalNumber) {
                this.totalNumber = totalNumber;
            }

            public void setTotalPrice(double totalPrice) {
                // Rounds at write time, so a total set from code is stored already rounded, unlike
                // one written by Gson.
                this.totalPrice = MoneyFormatter.roundToCents(totalPrice);
            }

            /**
             * One line of the order. Its price is exposed as formatted text, while its two totals
             * stay numeric and only totalPrice is rounded on read.
             */
            public static class ItemsBean {

                /**
                 * Boxed Float starting at 0. Because the field is not primitive, a JSON null can
                 * still overwrite it with null, so readers of getCashRate should allow for that.
                 */
                public Float cashRate = 0f;
                //折前
                public double totalPrice;
                //折后
                public double totalActualPrice;

                public double price;
                public String productName;
                public String picUrl;
                public int productId;
                public int quantity;
                public int skuId;

                /**
                 * Parses one item object on its own, with the same null and error behaviour as the
                 * other factories.
                 */
                public static ItemsBean objectFromData(String str) {

                    return new Gson().fromJson(str, ItemsBean.class);
                }

                public Float getCashRate() {
                    return cashRate;
                }

                public String getPicUrl() {
                    // Returns the raw URL; unlike the cart row beans, no absolute-URL conversion
                    // is applied here.
                    return picUrl;
                }

                public String getPrice() {
                    // Returns display text from MoneyFormatter.formatMoney rather than the double,
                    // so callers that need arithmetic must read the price field instead.
                    return MoneyFormatter.formatMoney(price);
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getSkuId() {
                    return skuId;
                }

                public double getTotalActualPrice() {
                    // Not rounded, unlike getTotalPrice below, so the two totals can differ in
                    // their trailing digits.
                    return totalActualPrice;
                }

                public double getTotalPrice() {
                    return MoneyFormatter.roundToCents(totalPrice);
                }

                public void setCashRate(Float cashRate) {
                    this.cashRate = cashRate;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public void setTotalActualPrice(double totalActualPrice) {
                    this.totalActualPrice = totalActualPrice;
                }

                public void setTotalPrice(double totalPrice) {
                    // Rounds at write time, matching the behaviour of CartVOBean.setTotalPrice.
                    this.totalPrice = MoneyFormatter.roundToCents(totalPrice);
                }
            }
        }

        /**
         * Coupon offered for the order. Only setDrawable announces a change to bindings; select
         * and the parsed display fields change without notification.
         */
        public static class CouponUserVOsBean extends BaseObservable {
            public boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int color;
            public int bg;

            public int drawable = R.drawable.img_uncheck;

            @Bindable
            public int getDrawable() {
                return drawable;
            }

            public void setDrawable(@DrawableRes int drawable) {
                this.drawable = drawable;
                // Notifies observers with the literal property id 41, the same number
                // EffectiveBean uses in its own drawable setter.
                notifyPropertyChanged(41);
            }

            /**
             * amount              优惠券金额
             * color               优惠券名称字体颜色
             * couponId            优惠券表中主键
             * getTimeStr          领取时间
             * id                  优惠券会员表自增字段
             * needMeetAmount      使用该优惠券的最低消费金额
             * status              状态 未使用 已使用 已过期
             * typeName            优惠券名称
             * userSid             会员编码
             * validBeginTimeStr   优惠券有效期起始时间
             * validEndTimeStr     优惠券有效期结束时间
             */

            public double amount;
            public int couponId;
            public int disOlderCoupon;
            public String getTimeStr;
            public int id;
            public double needMeetAmount;
            public int status;
            public String statusName;
            public int type;
            public String typeName;
            public String userSid;
            public String validBeginTimeStr;
            public String validEndTimeStr;

            /**
             * Parses a single coupon object. Gson uses the no-arg constructor, so the drawable
             * initialiser above still applies.
             */
            public static CouponUserVOsBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponUserVOsBean.class);
            }

            public double getAmount() {
                return amount;
            }

            /**
             * Picks the rounded background shape from type (1, 2 or 3) and disOlderCoupon (0 or
             * 1). Any other pair, such as type 4 or disOlderCoupon 2, returns 0, which is not a
             * valid resource id. Type 1 with flag 1 reuses the shape of type 2 with flag 0, and
             * type 3 gets the same shape for either flag.
             */
            public int getBg() {
                if (2 == getType() && 0 == getDisOlderCoupon()) {
                    return R.drawable.shape_fff6e0_radius_15;
                } else if (1 == getType() && 0 == getDisOlderCoupon()) {
                    return R.drawable.shape_e6f3fd_radius_15;
                } else if (3 == getType() && 0 == getDisOlderCoupon()) {
                    return R.drawable.shape_feedef_radius_15;
                } else if (2 == getType() && 1 == getDisOlderCoupon()) {
                    return R.drawable.shape_b452b2_radius_15;
                } else if (1 == getType() && 1 == getDisOlderCoupon()) {
                    return R.drawable.shape_fff6e0_radius_15;
                } else if (3 == getType() && 1 == getDisOlderCoupon()) {
                    return R.drawable.shape_feedef_radius_15;
                }
                return 0;
            }

            public int getColor() {
                // Follows the same six branches as getBg and returns an ARGB colour int. Pairs
                // outside them return 0. As with the backgrounds, type 3 shares one colour across
                // both flags, and type 1 with flag 1 matches type 2 with flag 0.
                if (2 == getType() && 0 == getDisOlderCoupon()) {
                    return 0xffe4a000;
                } else if (1 == getType() && 0 == getDisOlderCoupon()) {
                    return 0xff37a3ef;
                } else if (3 == getType() && 0 == getDisOlderCoupon()) {
                    return 0xfff05962;
                } else if (2 == getType() && 1 == getDisOlderCoupon()) {
                    return 0xffb4529b;
                } else if (1 == getType() && 1 == getDisOlderCoupon()) {
                    return 0xffe4a000;
                } else if (3 == getType() && 1 == getDisOlderCoupon()) {
                    return 0xfff05962;
                } else {
                    return 0;
                }
            }

            public int getCouponId() {
                return couponId;
            }

            public int getDisOlderCoupon() {
                return disOlderCoupon;
            }

            public String getGetTimeStr() {
                return getTimeStr;
            }

            public int getId() {
                return id;
            }

            public double getNeedMeetAmount() {
                return needMeetAmount;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserSid() {
                return userSid;
            }

            public String getValidBeginTimeStr() {
                return validBeginTimeStr;
            }

            public String getValidEndTimeStr() {
                return validEndTimeStr;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setDisOlderCoupon(int disOlderCoupon) {
                this.disOlderCoupon = disOlderCoupon;
            }

            public void setGetTimeStr(String getTimeStr) {
                this.getTimeStr = getTimeStr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNeedMeetAmount(double needMeetAmount) {
                this.needMeetAmount = needMeetAmount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUserSid(String userSid) {
                this.userSid = userSid;
            }

            public void setValidBeginTimeStr(String validBeginTimeStr) {
                this.validBeginTimeStr = validBeginTimeStr;
            }

            public void setValidEndTimeStr(String validEndTimeStr) {
                this.validEndTimeStr = validEndTimeStr;
            }

            public String showAmount() {
                // Drops the fraction only for whole amounts. Math.round returns a long, and
                // subtracting amount leaves 0 only when nothing was rounded away, so 50.0 shows
                // "50" while 12.5 shows "12.5".
                if ((double) Math.round(amount) - amount == 0) {
                    return String.valueOf((int) amount);
                }
                return String.valueOf(amount);
            }

            public String showNeedAmount() {
                // Applies the same whole-number rule to the minimum spend, so 100.0 shows "100"
                // and 99.9 shows "99.9".
                if ((double) Math.round(needMeetAmount) - needMeetAmount == 0) {
                    return String.valueOf((int) needMeetAmount);
                }
                return String.valueOf(needMeetAmount);
            }
        }

        /**
         * Default delivery address. Region ids and region names are separate fields, and only
         * getFullAddress combines the names.
         */
        public static class DefaultAddressVOBean {
            /**
             * address                  详细地址
             * city                     市id
             * cityName                 市名称
             * district                 县区id
             * districtName             县区名称
             * isDefault                是否是默认地址
             * mobile                   手机号码
             * province                 省id
             * provinceName             省名称
             * userName                 收货人姓名
             */

            public String address;
            public int city;
            public String cityName;
            public int district;
            public String districtName;
            public long gmtModify;
            public int id;
            public int isDefault;
            public String mobile;
            public int province;
            public String provinceName;
            public int userId;
            public String userName;

            /**
             * Parses a standalone address object. Absent numeric ids stay 0 and absent names stay
             * null until getFullAddress runs.
             */
            public static DefaultAddressVOBean objectFromData(String str) {

                return new Gson().fromJson(str, DefaultAddressVOBean.class);
            }

            public String getAddress() {
                return address;
            }

            public int getCity() {
                return city;
            }

            public String getCityName() {
                return cityName;
            }

            public int getDistrict() {
                return district;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getFullAddress() {
                // Replaces each null part with an empty string on the object itself before
                // joining. After one call, getProvinceName, getCityName, getDistrictName and
                // getAddress return empty strings instead of null.
                if (provinceName == null) {
                    provinceName = "";
                }
                if (cityName == null) {
                    cityName = "";
                }
                if (districtName == null) {
                    districtName = "";
                }
                if (address == null) {
                    address = "";
                }
                // Joins province, city, district and street with no separator. For example, "P",
                // null, "D" and "12 Road" give "PD12 Road", so a missing part simply disappears
                // from the result.
                return provinceName + cityName + districtName + address;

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

            public String getMobile() {
                return mobile;
            }

            public int getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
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

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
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

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Shop details from the response. Its fields are all plain storage with no derived getters
         * or formatting.
         */
        public static class ShopVoBean {
            /**
             * avatarUrl                      店铺头像url
             * id                             店铺id
             * mapLat                         店铺地址纬度
             * mapLng                         店铺地址经度
             * phone                          店铺联系人电话
             * title                          店铺名称
             * titleFull                      店铺简介
             * userGrade                      下单账户标识
             * userId                         会员id
             */

            public String address;
            public String avatarUrl;
            public long gmtCreate;
            public long gmtModify;
            public int id;
            /**
             * Latitude and longitude are kept as the strings sent in the JSON; nothing here
             * converts them to numbers, so callers must parse them for any numeric use.
             */
            public String mapLat;
            public String mapLng;
            public String phone;
            public String title;
            public String titleFull;
            public int userGrade;
            public int userId;

            /**
             * Parses a standalone shop object with the same Gson behaviour as the other factories:
             * null for null input and an exception for malformed JSON.
             */
            public static ShopVoBean objectFromData(String str) {

                return new Gson().fromJson(str, ShopVoBean.class);
            }

            public String getAddress() {
                return address;
            }

            public String getAvatarUrl() {
                return avatarUrl;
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

            public String getMapLat() {
                return mapLat;
            }

            public String getMapLng() {
                return mapLng;
            }

            public String getPhone() {
                return phone;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleFull() {
                return titleFull;
            }

            public int getUserGrade() {
                return userGrade;
            }

            public int getUserId() {
                return userId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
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

            public void setMapLat(String mapLat) {
                this.mapLat = mapLat;
            }

            public void setMapLng(String mapLng) {
                this.mapLng = mapLng;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleFull(String titleFull) {
                this.titleFull = titleFull;
            }

            public void setUserGrade(int userGrade) {
                this.userGrade = userGrade;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
