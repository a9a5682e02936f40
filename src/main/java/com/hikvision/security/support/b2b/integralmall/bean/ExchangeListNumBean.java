/*
 * Holds a response whose payload is one int count, read through getters only. count reads 0, the
 * int default, if it was never written.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

/**
 * 兑换清单数量: the count of one gift after a change.
 */
public class ExchangeListNumBean {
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
        public int count;

        public int getCount() {
            return count;
        }
    }
}
