/*
 * Models a paged product search response that Gson parses from JSON: an outer code and message, a
 * DataBean with paging counts, and a list of RowsBean items. Each objectFromData builds a fresh
 * Gson and maps the whole string onto its own class, so field names must match the JSON keys.
 * RowsBean turns raw fields into display values: a formatted price, a cash-discount label, and a
 * sale-tag badge whose background, text color and label all come from the same saleTag codes 1 to
 * 5. Only longClick is observable, and changing it notifies bound views.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import app.util3.MoneyFormatter;

import java.util.List;
import java.util.Locale;

public class SearchProductBean {

    public String code;
    public DataBean data;
    public String message;

    /**
     * Parses the whole response string into a new instance; malformed JSON surfaces as Gson's
     * parse exception.
     */
    public static SearchProductBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchProductBean.class);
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

    public static class DataBean {

        public int pageSize;//每页显示多少条数据
        public int totalCount;//总数据量

        public int pageNumber;//当前第几页

        /**
         * Null when the JSON has no rows key, because Gson leaves absent fields at their default.
         */
        public List<RowsBean> rows;

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class RowsBean extends BaseObservable {
            public int cartItemType;
            public int categoryId;
            public int id;

            public double price;

            public int saleTag;
            public String title;

            public String picUrl;

            /**
             * UI state that bound views read through isLongClick. Views refresh when setLongClick
             * runs.
             */
            public boolean longClick;

            public float cashPaymentDiscountsRate;
            public float maxCashPaymentDiscounts;

            /**
             * Shows a range when the maximum exceeds the base rate, otherwise a single value, each
             * with one decimal in the default locale. Rates 2 and 5 give 现金支付立减2.0%~5.0%, while 3
             * with a maximum of 3 gives 现金支付立减3.0%. A maximum below the rate also takes the
             * single-value branch.
             */
            public String getItemCashRateString() {
                return maxCashPaymentDiscounts > cashPaymentDiscountsRate ? String.format(Locale.getDefault(), "现金支付立减%.1f%%~%.1f%%", cashPaymentDiscountsRate, maxCashPaymentDiscounts) :
                        String.format(Locale.getDefault(), "现金支付立减%.1f%%", cashPaymentDiscountsRate);
            }
            public static RowsBean objectFromData(String str) {
                return new Gson().fromJson(str, RowsBean.class);
            }

            public int getCartItemType() {
                return cartItemType;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            /**
             * Returns the price as formatted display text. getSimplePrice returns the raw double
             * for arithmetic.
             */
            public String getPrice() {
                return MoneyFormatter.formatMoney(price);
            }

            public double getSimplePrice() {
                return price;
            }

            public int getSaleTag() {
                return saleTag;
            }

            public String getTitle() {
                return title;
            }

            public void setCartItemType(int cartItemType) {
                this.cartItemType = cartItemType;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSaleTag(int saleTag) {
                this.saleTag = saleTag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Bindable
            public boolean isLongClick() {
                return longClick;
            }

            /**
             * Stores the value first and then notifies with the fixed binding id, so any view
             * bound to isLongClick redraws with the new value.
             */
            public void setLongClick(boolean longClick) {
                this.longClick = longClick;
                notifyPropertyChanged(89);
            }

            public float getCashPaymentDiscountsRate() {
                return cashPaymentDiscountsRate;
            }

            public void setCashPaymentDiscountsRate(float cashPaymentDiscountsRate) {
                this.cashPaymentDiscountsRate = cashPaymentDiscountsRate;
            }

            public float getMaxCashPaymentDiscounts() {
                return maxCashPaymentDiscounts;
            }

            public void setMaxCashPaymentDiscounts(float maxCashPaymentDiscounts) {
                this.maxCashPaymentDiscounts = maxCashPaymentDiscounts;
            }

            public int mtype;

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            /**
             * Tags 1, 2, 3 and 5 share one badge background and tag 4 has its own. Any other value
             * returns 0, which callers must read as no background. getTextColor and getText use
             * the same codes, so adding a tag needs a branch in all three methods.
             */
            public int getBg() {
                if (1 == getSaleTag() ||
                        2 == getSaleTag() ||
                        3 == getSaleTag() ||
                        5 == getSaleTag()) {
                    return R.drawable.mall_product_tag_green;
                } else if (4 == getSaleTag()) {
                    return R.drawable.mall_product_tag_yellow;
                }
                return 0;
            }

            /**
             * Colors are ARGB ints with full alpha. The 0 returned for unknown tags is fully
             * transparent.
             */
            public int getTextColor() {
                if (1 == getSaleTag() ||
                        2 == getSaleTag() ||
                        3 == getSaleTag() ||
                        5 == getSaleTag()) {
                    return 0xff31a0ef;
                } else if (4 == getSaleTag()) {
                    return 0xfff02c38;
                }
                return 0;
            }

            /**
             * Tags outside 1 to 5, such as 0, get an empty label, so the badge shows no text.
             */
            public String getText() {
                if (1 == getSaleTag()) {
                    return "新品";
                } else if (2 == getSaleTag()) {
                    return "首发";
                } else if (3 == getSaleTag()) {
                    return "热销";
                } else if (4 == getSaleTag()) {
                    return "惊爆价";
                } else if (5 == getSaleTag()) {
                    return "主推";
                }
                return "";
            }

        }
    }
}
