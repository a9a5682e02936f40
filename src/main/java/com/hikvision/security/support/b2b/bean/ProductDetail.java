/*
 * Holds a product's detail: one ItemBean for the product and a list of SkusBean options. ItemBean
 * keeps its price as a string and builds the cash-discount label. Each SkusBean has a double price
 * and extends BaseObservable, so a change to its drawable can be pushed to a bound view. Which SKU
 * is chosen is held in each SkusBean's own select flag.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.databinding.BaseObservable;

import java.util.List;
import java.util.Locale;

/**
 * A B2B product's detail: the item and its selectable SKUs.
 */
public class ProductDetail {
    public ItemBean item;
    public List<SkusBean> skus;

    public ItemBean getItem() {
        return item;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public static class ItemBean {
        public int id;
        public String title;
        public String picUrl;
        public String price;
        /**
         * A plain int kept as read; nothing in this class checks its value.
         */
        public int saleType;
        public float cashPaymentDiscountsRate;
        public float maxCashPaymentDiscounts;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public int getSaleType() {
            return saleType;
        }

        public float getCashPaymentDiscountsRate() {
            return cashPaymentDiscountsRate;
        }

        /**
         * Follows the same rule as MallProductBean: rate 1.5 with max 3 gives 现金支付立减1.5%~3.0%, and
         * a max not above the rate shows the rate alone.
         */
        public String getItemCashRateString() {
            return maxCashPaymentDiscounts > cashPaymentDiscountsRate ? String.format(Locale.getDefault(), "现金支付立减%.1f%%~%.1f%%", cashPaymentDiscountsRate, maxCashPaymentDiscounts) :
                    String.format(Locale.getDefault(), "现金支付立减%.1f%%", cashPaymentDiscountsRate);
        }
    }

    public static class SkusBean extends BaseObservable {
        public int skuId;
        public String productName;
        public double price;
        public boolean select;
        public int drawable;

        public int getSkuId() {
            return skuId;
        }

        public String getProductName() {
            return productName;
        }

        public double getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only stores the flag; unlike setDrawable it sends no change notification.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
            // 41 is the binding id of drawable (see SkuBinding).
            notifyPropertyChanged(41);
        }
    }
}
