/*
 * Holds the response of a prize grant. The payload gives an int quantity, an int prizeType and the
 * int taskId it belongs to, through getters only, and any field that was never written reads 0.
 */
package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 领取奖励的结果: how many of which prize type.
 */
public class GrantPrizeBean {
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
        public int quantity;
        public int prizeType;
        public int taskId;

        public int getQuantity() {
            return quantity;
        }

        public int getPrizeType() {
            return prizeType;
        }

        public int getTaskId() {
            return taskId;
        }
    }

}
