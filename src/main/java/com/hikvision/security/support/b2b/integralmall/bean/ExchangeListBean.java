/*
 * Holds a response whose payload splits gifts into two lists, valid and invalid. Only ValidBean
 * entries can be changed: count and select have setters, so a screen can change an entry's
 * quantity and ticked state in place while the other fields stay as received. InvalidBean keeps
 * only id, name, picture URL and integralNum, with no count and no selection.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 积分兑换清单: gifts that can still be exchanged and those no longer valid.
 */
public class ExchangeListBean {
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
        public List<ValidBean> valid;
        public List<InvalidBean> invalid;

        public List<ValidBean> getValid() {
            return valid;
        }

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        public static class ValidBean {
            public int id;
            public String name;
            public String picUrl;
            public int integralNum;
            public int count;
            /**
             * surplusNum is a String while residueNum is an int, so surplusNum must be parsed
             * before the two can be compared.
             */
            public String surplusNum;
            public int residueNum;
            public int times;
            /**
             * select starts as false, the boolean default, unless it is written when the object is
             * filled or later through setSelect.
             */
            public boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getIntegralNum() {
                return integralNum;
            }

            public int getCount() {
                return count;
            }

            /**
             * Stores count with no range check, so zero or a negative value is kept as given.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public String getSurplusNum() {
                return surplusNum;
            }

            public int getResidueNum() {
                return residueNum;
            }

            public int getTimes() {
                return times;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Entries that can no longer be exchanged carry no count or selection, so nothing can
         * change them after they are received.
         */
        public static class InvalidBean {
            public int id;
            public String name;
            public String picUrl;
            public int integralNum;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getIntegralNum() {
                return integralNum;
            }
        }
    }
}
