/*
 * Models a paged voucher response (code, message, total page count and a list of DataBean entries)
 * built from JSON with Gson through objectFromData. Each DataBean holds one voucher's fields. It
 * turns its type, disOlderCoupon and status codes into drawable resource ids and ARGB colour ints
 * for display. Combinations these lookups don't cover yield 0.
 */
package com.hikvision.b2b.bean;

import com.google.gson.Gson;
import com.hikvision.b2b.R;

import java.util.List;

public class VoucherBean {

    public String   code;
    public String   message;
    public int      totalPage;
    public List<DataBean> data;

    /**
     * Creates a new Gson instance on each call and maps matching JSON keys to the public fields by
     * name. The getters and setters play no part in parsing.
     */
    public static VoucherBean objectFromData(String str) {
        return new Gson().fromJson(str, VoucherBean.class);
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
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

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Holds one voucher entry. Its own objectFromData parses a single entry the same way the outer
     * class parses a whole response.
     */
    public static class DataBean {

        public String ableCouponCategory;
        public double amount;
        public int    couponId;
        public String couponSource;
        public int    disOlderCoupon;
        public boolean expand;
        public String  getTimeStr;
        public int     id;
        public double needMeetAmount;
        public int    status;
        public String statusName;
        public int    type;
        public String typeName;
        public String userSid;
        public String validBeginTimeStr;
        public String validEndTimeStr;

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAbleCouponCategory() {
            return ableCouponCategory;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Picks a background from type 1, 2 or 3 crossed with disOlderCoupon 0 or 1. Type 1 with
         * disOlderCoupon 1 reuses the background of type 2 with 0, and type 3 gets the same
         * background either way. Any other pair, such as type 4 or disOlderCoupon 2, returns 0.
         */
        public int getBg() {
            if (2 == getType() && 0 == getDisOlderCoupon()) {
                return R.drawable.shape_fff6e0_radius_15;
            }
            else if (1 == getType() && 0 == getDisOlderCoupon()) {
                return R.drawable.shape_e6f3fd_radius_15;
            }
            else if (3 == getType() && 0 == getDisOlderCoupon()) {
                return R.drawable.shape_feedef_radius_15;
            }
            else if (2 == getType() && 1 == getDisOlderCoupon()) {
                return R.drawable.shape_b452b2_radius_15;
            }
            else if (1 == getType() && 1 == getDisOlderCoupon()) {
                return R.drawable.shape_fff6e0_radius_15;
            }
            else if (3 == getType() && 1 == getDisOlderCoupon()) {
                return R.drawable.shape_feedef_radius_15;
            }
            return 0;
        }

        /**
         * Uses the same six type and disOlderCoupon pairs as getBg and returns an opaque ARGB
         * colour int with alpha 0xff. Example: type 2 with disOlderCoupon 1 returns 0xffb4529b,
         * while type 1 with disOlderCoupon 1 returns the same 0xffe4a000 as type 2 with 0.
         * Unmatched pairs return 0, which as a colour int is fully transparent.
         */
        public int getColor() {
            if (2 == getType() && 0 == getDisOlderCoupon()) {
                return 0xffe4a000;
            }
            else if (1 == getType() && 0 == getDisOlderCoupon()) {
                return 0xff37a3ef;
            }
            else if (3 == getType() && 0 == getDisOlderCoupon()) {
                return 0xfff05962;
            }
            else if (2 == getType() && 1 == getDisOlderCoupon()) {
                return 0xffb4529b;
            }
            else if (1 == getType() && 1 == getDisOlderCoupon()) {
                return 0xffe4a000;
            }
            else if (3 == getType() && 1 == getDisOlderCoupon()) {
                return 0xfff05962;
            }
            return 0;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponSource() {
            return couponSource;
        }

        public int getDisOlderCoupon() {
            return disOlderCoupon;
        }

        /**
         * Reads the drawable_used and drawable_invalidate fields instead of R ids directly, so
         * reassigning those fields changes the result. Status 2 maps to drawable_used and status 3
         * to drawable_invalidate. Status 1, or any other value, returns 0.
         */
        public int getDrawable() {
            if (status == 2) {
                return drawable_used;
            }
            else if (status == 1) {
                return 0;
            }
            else if (status == 3) {
                return drawable_invalidate;
            }
            return 0;
        }

        public String getGetTimeStr() {
            return getTimeStr;
        }

        public int getId() {
            return id;
        }

        public int getLabelDrawable() {
            // Any status other than 1, including unknown values, gets the gray label; only status
            // 1 gets the red one.
            if (status != 1) {
                return R.drawable.img_voucher_gray_label;
            }
            return R.drawable.img_voucher_red_label;
        }

        public double getNeedMeetAmount() {
            return needMeetAmount;
        }

        public int getRedOrGrayDrawable() {
            // Applies the same status rule as getLabelDrawable, but returns the values of the
            // drawable_gray or drawable_red fields.
            if (status != 1) {
                return drawable_gray;
            }
            return drawable_red;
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

        public boolean isExpand() {
            return expand;
        }

        public void setAbleCouponCategory(String ableCouponCategory) {
            this.ableCouponCategory = ableCouponCategory;
        }

        /**
         * Takes an int that is widened into the double field, so a fractional amount cannot be set
         * through this setter. Gson parsing writes the field directly and can keep fractions.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponSource(String couponSource) {
            this.couponSource = couponSource;
        }

        public void setDisOlderCoupon(int disOlderCoupon) {
            this.disOlderCoupon = disOlderCoupon;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setGetTimeStr(String getTimeStr) {
            this.getTimeStr = getTimeStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Applies the same int-to-double widening as setAmount.
         */
        public void setNeedMeetAmount(int needMeetAmount) {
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

        /**
         * These instance fields are set from R ids when each DataBean is constructed. Because they
         * are public and not transient, Gson also writes them out when it serializes an entry.
         */
        public int drawable_invalidate = R.drawable.img_voucher_invalidate;
        public int drawable_used       = R.drawable.img_voucher_used;
        public int drawable_gray       = R.drawable.img_voucher_gray;
        public int drawable_red        = R.drawable.img_voucher_red;
    }
}
