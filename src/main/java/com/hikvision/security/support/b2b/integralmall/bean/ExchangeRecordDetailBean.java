package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 兑换记录详情: one exchange order with its address and gifts.
 */
public class ExchangeRecordDetailBean {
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

    public static class DataBean {
        public String orderNum;
        public int status;
        public String statusName;
        public String statusDesc;
        public String integralNum;
        public String remark;
        public String createTimeFormat;
        public String modifyTimeFormat;
        public int background;
        public int drawable;
        public AddressBean address;
        public List<GiftBean> gift;

        public String getOrderNum() {
            return orderNum;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getIntegralNum() {
            return integralNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public String getModifyTimeFormat() {
            return modifyTimeFormat;
        }

        public int getBackground() {
            return background;
        }

        public int getDrawable() {
            return drawable;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public static class AddressBean {
            public String userNameFormat;
            public String userPhone;
            public String userAddress;

            public String getUserNameFormat() {
                return userNameFormat;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserAddress() {
                return userAddress;
            }
        }

        public static class GiftBean {
            public String giftName;
            public String picUrl;
            public int giftCount;
            public int integralNum;

            public String getGiftName() {
                return giftName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getGiftCount() {
                return giftCount;
            }

            public int getIntegralNum() {
                return integralNum;
            }
        }
    }
}
