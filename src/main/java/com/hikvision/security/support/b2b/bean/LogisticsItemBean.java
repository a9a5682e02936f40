/*
 * Holds the parsed logistics reply of one order. Its data wraps a list of sapDeliveries, and each
 * entry gives a delivery id, product name, picture URL and count.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;

/**
 * The goods of one order's deliveries, as the logistics page lists them.
 */
public class LogisticsItemBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply carries no list; SendGoodsInfoActivity hands it to its adapter as it
         * is.
         */
        public List<SapDeliveriesBean> sapDeliveries;

        public List<SapDeliveriesBean> getSapDeliveries() {
            return sapDeliveries;
        }

        public static class SapDeliveriesBean {
            public String deliveryId;
            /**
             * A plain int, so an unset count reads as 0.
             */
            public int num;
            public String picUrl;
            public String productName;

            public String getDeliveryId() {
                return deliveryId;
            }

            public int getNum() {
                return num;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
