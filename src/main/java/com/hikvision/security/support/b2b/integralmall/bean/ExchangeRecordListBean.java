package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 兑换记录: one page of exchange orders.
 */
public class ExchangeRecordListBean {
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
        public int totalCount;
        public int pageSize;
        public List<RowsBean> rows;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            public int id;
            public String orderSerial;
            public String orderNum;
            public int orderScore;
            public int status;
            public String statusName;
            public int statusNameColor;
            public List<ProductOrderInfoBean> productOrderInfo;

            public int getId() {
                return id;
            }

            public String getOrderSerial() {
                return orderSerial;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getOrderScore() {
                return orderScore;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getStatusNameColor() {
                return statusNameColor;
            }

            public List<ProductOrderInfoBean> getProductOrderInfo() {
                return productOrderInfo;
            }

            public static class ProductOrderInfoBean {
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
}
