/*
 * Holds a response whose data is a list of vouchers. Each has an int amount, a type name, a use
 * condition and a time, and every field except amount is text.
 */
package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 奖品代金券: the vouchers a reward gives.
 */
public class PrizeVoucherBean {
    public String code;
    public String message;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {
        /**
         * amount is an int, so it can hold only whole values.
         */
        public int amount;
        public String typeName;
        public String useCondition;
        public String time;

        public int getAmount() {
            return amount;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getTime() {
            return time;
        }
    }

}
