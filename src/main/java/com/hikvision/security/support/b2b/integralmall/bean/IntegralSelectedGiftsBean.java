/*
 * Holds one page of a gift list response: the envelope's code, message and an untyped detail, a
 * DataBean with paging numbers, and rows of gifts. Each RowsBean builds two display texts from its
 * numbers: a points label and a "remaining" phrase whose number is colored.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

public class IntegralSelectedGiftsBean {
    public String code;
    public DataBean data;
    /**
     * Untyped; holds whatever the deserializer produces, and no member here reads it.
     */
    public Object detail;
    public String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getDetail() {
        return detail;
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

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        public int pageNumber;
        public int pageSize;
        public int totalCount;
        public List<RowsBean> rows;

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

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class RowsBean {

            public int exchangeTimes;
            public int id;
            public int integralNum;
            public String name;
            /**
             * One image URL per gift row.
             */
            public String picUrl;
            public int remainNum;
            public int totalNum;

            public int getExchangeTimes() {
                return exchangeTimes;
            }

            public int getId() {
                return id;
            }

            public int getIntegralNum() {
                return integralNum;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getRemainNum() {
                return remainNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setExchangeTimes(int exchangeTimes) {
                this.exchangeTimes = exchangeTimes;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntegralNum(int integralNum) {
                this.integralNum = integralNum;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setRemainNum(int remainNum) {
                this.remainNum = remainNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }


            public String getIntegral() {

                // Positional format of the points, so an integralNum of 120 gives "120积分"; %d adds
                // no grouping separators, so 12000 gives "12000积分".
                return String.format("%1$d积分", getIntegralNum());
            }

            public SpannableString getRemainIntegral() {
                // Builds the text "仅剩N份"; a remainNum of 5 gives "仅剩5份".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("仅剩");
                stringBuffer.append(getRemainNum());
                stringBuffer.append("份");

                SpannableString spannableString = new SpannableString(stringBuffer.toString());
                // 设置数字的颜色为红色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f02c38"));
                // The span starts at 2, just after the two-character prefix, and ends before "份",
                // so it covers the digits only: "仅剩5份" colors [2,3) and "仅剩12份" colors [2,4); a
                // negative count's minus sign is colored too. Exclusive-exclusive means text
                // inserted later at either edge stays uncolored.
                spannableString.setSpan(colorSpan, 2, stringBuffer.indexOf("份"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                return spannableString;
            }
        }
    }
}
