/*
 * Holds the parsed mall product reply, whose data splits products into the hikPl and othPl lists.
 * Only HikPlBean rows carry cash-payment discount rates and build their discount label from them.
 * OthPlBean rows have just a title, price and picture. Prices are kept as strings in both kinds of
 * row.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;
import java.util.Locale;

/**
 * The mall's product lists: own-brand and other-brand products.
 */
public class MallProductBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<HikPlBean> hikPl;
        public List<OthPlBean> othPl;

        public List<HikPlBean> getHikPl() {
            return hikPl;
        }

        public List<OthPlBean> getOthPl() {
            return othPl;
        }

        public static class HikPlBean {
            public String subTitle;
            public String price;
            public String picUrl;
            public float cashPaymentDiscountsRate;
            public float maxCashPaymentDiscounts;

            public String getSubTitle() {
                return subTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public float getCashPaymentDiscountsRate() {
                return cashPaymentDiscountsRate;
            }

            /**
             * Shows a range when the maximum exceeds the base rate, else the base rate alone. Rate
             * 2 with max 5 gives 现金支付立减2.0%~5.0%, and rate 2 with max 0 or 2 gives 现金支付立减2.0%. %%
             * prints a literal percent sign, and the default locale decides the decimal separator.
             */
            public String getItemCashRateString() {
                return maxCashPaymentDiscounts > cashPaymentDiscountsRate ? String.format(Locale.getDefault(), "现金支付立减%.1f%%~%.1f%%", cashPaymentDiscountsRate, maxCashPaymentDiscounts) :
                        String.format(Locale.getDefault(), "现金支付立减%.1f%%", cashPaymentDiscountsRate);
            }
        }

        public static class OthPlBean {
            public String title;
            public String price;
            public String picUrl;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
