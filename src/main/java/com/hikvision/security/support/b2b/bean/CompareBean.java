/*
 * Maps a paged list response, parsed with Gson, into a code, a message and a data page holding
 * rows. Each row is a data-binding observable whose drawable change notifies bound views, while
 * its select flag is a plain field. The objectFromData factories build a new Gson for each call
 * and parse only their own level.
 */
package com.hikvision.security.support.b2b.bean;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import java.util.List;

public class CompareBean {

    public String code;
    public DataBean data;
    public String message;

    public static CompareBean objectFromData(String str) {
        return new Gson().fromJson(str, CompareBean.class);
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

    /**
     * A page of results; pageNumber, pageSize and totalCount are stored as received, and rows
     * holds that page's entries.
     */
    public static class DataBean {

        public int pageNumber;
        public int pageSize;
        public int totalCount;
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

        public int getTotalCount() {
            return totalCount;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Extends BaseObservable so layouts bound to getDrawable can update when setDrawable is
         * called on a row already shown.
         */
        public static class RowsBean extends BaseObservable {

            public int categoryId;
            public long createDate;
            public int id;
            public String picUrl;
            public int skuId;
            public String skuName;
            public double skuPrice;
            public String userSid;
            /**
             * Holds no link to drawable: changing select alone neither changes the icon nor sends
             * any notification.
             */
            public boolean select;//选中非选中

            /**
             * Every row, including one built by Gson, starts with the unchecked image until
             * setDrawable changes it.
             */
            public int drawable = R.drawable.img_uncheck;

            @Bindable
            public int getDrawable() {
                return drawable;
            }

            /**
             * Stores the new resource and then calls notifyPropertyChanged with id 41, so bound
             * views re-read the value; the annotation limits callers to drawable resource ids.
             */
            public void setDrawable(@DrawableRes int drawable) {
                this.drawable = drawable;
                notifyPropertyChanged(41);
            }

            /**
             * Parses one row without touching the page wrapper; the returned row still starts with
             * the default unchecked drawable.
             */
            public static RowsBean objectFromData(String str) {
                return new Gson().fromJson(str, RowsBean.class);
            }

            public int getCategoryId() {
                return categoryId;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public double getSkuPrice() {
                return skuPrice;
            }

            public String getUserSid() {
                return userSid;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setSkuPrice(double skuPrice) {
                this.skuPrice = skuPrice;
            }

            public void setUserSid(String userSid) {
                this.userSid = userSid;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
