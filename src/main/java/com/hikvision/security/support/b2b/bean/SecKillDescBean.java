/*
 * Holds a seckill activity detail reply: code and message beside one DataBean. The DataBean
 * carries the activeNumInfo text, an ActivityInfoBean and the package's ProductsBean list.
 * ActivityInfoBean keeps prices as doubles with two-decimal string getters, along with remaining
 * seconds, stock and limit counts, follow and reminder state, picture URLs and attention notes.
 * ProductsBean rows format their own current price and join their subtitle and title for display.
 */
package com.hikvision.security.support.b2b.bean;

import java.util.List;
import java.util.Locale;

import app.ui.layout.StringJoinKt;

/**
 * 秒杀活动详情: the activity (prices, stock, countdown, pictures, notes) and the products of its package.
 */
public class SecKillDescBean {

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
        public String activeNumInfo;
        public ActivityInfoBean activityInfo;
        public List<ProductsBean> products;

        public String getActiveNumInfo() {
            return activeNumInfo;
        }

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ActivityInfoBean {
            public int id;
            public String title;
            public String secKillName;
            public double priceOld;
            public double priceNow;
            /**
             * restSeconds and restSecondsEnd are plain ints kept as received; nothing in this
             * class counts them down.
             */
            public int restSeconds;
            public int restSecondsEnd;
            public boolean activityStart;
            /**
             * surplus and allNum arrive as text, while num, numRest and numLimit are ints; the
             * class does not check them against each other.
             */
            public String surplus;
            public String allNum;
            public int num;
            public int numRest;
            public int numLimit;
            public int followNum;
            public boolean remindStatus;
            /**
             * picUrls and attention stay null if the reply omits them; nothing here replaces them
             * with empty lists.
             */
            public List<String> picUrls;
            public List<AttentionBean> attention;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSecKillName() {
                return secKillName;
            }

            public double getPriceOld() {
                return priceOld;
            }

            public double getPriceNow() {
                return priceNow;
            }

            /**
             * Gives two fixed decimals in the default locale, so 1299.5 becomes 1299.50; some
             * locales write the separator as a comma.
             */
            public String getPriceOldString() {
                return String.format(Locale.getDefault(), "%.2f", priceOld);
            }

            public String getPriceNowString() {
                return String.format(Locale.getDefault(), "%.2f", priceNow);
            }

            public int getRestSeconds() {
                return restSeconds;
            }

            public int getRestSecondsEnd() {
                return restSecondsEnd;
            }

            /**
             * Named with get rather than is, unlike isRemindStatus below.
             */
            public boolean getActivityStart() {
                return activityStart;
            }

            public String getSurplus() {
                return surplus;
            }

            public String getAllNum() {
                return allNum;
            }

            public int getNum() {
                return num;
            }

            public int getNumRest() {
                return numRest;
            }

            public int getNumLimit() {
                return numLimit;
            }

            public int getFollowNum() {
                return followNum;
            }

            public boolean isRemindStatus() {
                return remindStatus;
            }

            public List<String> getPicUrls() {
                return picUrls;
            }

            public List<AttentionBean> getAttention() {
                return attention;
            }

            public static class AttentionBean {
                public String title;
                public String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        public static class ProductsBean {
            /**
             * productId, itemTitle and itemSubTitle have no plain getters; the two titles are
             * reachable only through getMainAndSubTitle.
             */
            public int productId;
            public String picUrl;
            public String productName;
            public String itemTitle;
            public String itemSubTitle;
            /**
             * A string shown as received, while priceNow is a double formatted below.
             */
            public String priceOld;
            public double priceNow;
            public int num;

            public String getPicUrl() {
                return picUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getPriceOld() {
                return priceOld;
            }

            public String getPriceNowString() {
                // Adds a yuan sign and two decimals, so 88 gives ¥88.00.
                return String.format(Locale.getDefault(), "¥%.2f", priceNow);
            }

            public int getNum() {
                return num;
            }

            public String getMainAndSubTitle() {
                // Passes the subtitle first and then the title to the Kotlin top-level
                // concatTrimmed, which Java reaches through StringJoinKt.
                return StringJoinKt.concatTrimmed(itemSubTitle, itemTitle);
            }
        }
    }
}
