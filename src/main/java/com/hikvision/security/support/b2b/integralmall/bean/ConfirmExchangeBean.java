/*
 * Holds a response made of a status code, a message and a payload. The payload has an int
 * remaining count, an int integralEnough value, one default address and a list of gift lines. All
 * fields are public and have getters but no setters, so whatever fills the object writes the
 * fields directly.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 确认兑换: remaining points, default address and the gifts to exchange.
 */
public class ConfirmExchangeBean {
    public String code;
    public String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * defaultAddressVO and gift are references that stay null unless written, so callers must
     * check them before reading nested fields.
     */
    public static class DataBean {
        public int remainNum;
        /**
         * integralEnough is an int, not a boolean, so any test on it compares numbers.
         */
        public int integralEnough;
        public DefaultAddressVOBean defaultAddressVO;
        public List<GiftBean> gift;

        public int getRemainNum() {
            return remainNum;
        }

        public int getIntegralEnough() {
            return integralEnough;
        }

        public DefaultAddressVOBean getDefaultAddressVO() {
            return defaultAddressVO;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public static class DefaultAddressVOBean {
            public int id;
            public String userName;
            public String mobile;
            public String detailAddress;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDetailAddress() {
                return detailAddress;
            }
        }

        /**
         * Each gift line keeps count and integralNum separately, and nothing here multiplies them
         * into a line total.
         */
        public static class GiftBean {
            public String name;
            public String picUrl;
            public int count;
            public int integralNum;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getCount() {
                return count;
            }

            public int getIntegralNum() {
                return integralNum;
            }
        }
    }
}
