package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 完成记录: one page of the orders that counted towards a progress task.
 */
public class FinishRecordBean {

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
            public int orderId;
            public String orderSid;
            public String serialNum;
            public String saleType;
            public String finishDate;
            public String productImage;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderSid() {
                return orderSid;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getSaleType() {
                return saleType;
            }

            public String getFinishDate() {
                return finishDate;
            }

            public String getProductImage() {
                return productImage;
            }
        }
    }
}
