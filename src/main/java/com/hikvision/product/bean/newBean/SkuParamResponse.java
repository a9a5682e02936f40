/*
 * Serializable group of name and value parameter pairs listed under one group label.
 */
package com.hikvision.product.bean.newBean;

import java.io.Serializable;
import java.util.List;

public class SkuParamResponse implements Serializable {
    public String paramGroup;
    public List<Item> params;

    public static class Item {
        public String paramName;
        public String paramValue;
    }
}
