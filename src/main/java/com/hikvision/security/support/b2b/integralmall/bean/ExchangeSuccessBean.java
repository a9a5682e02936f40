/*
 * Holds the response of an exchange. The payload gives an int orderId and an int consumeNum
 * through getters only, and each reads 0 if it was never written.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 兑换结果: the order made by an exchange.
 */
public class ExchangeSuccessBean {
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
        public int orderId;
        public int consumeNum;

        public int getOrderId() {
            return orderId;
        }

        public int getConsumeNum() {
            return consumeNum;
        }
    }
}
