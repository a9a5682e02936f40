/*
 * Sort option pairing an int type code with a display label; the four codes are defined as
 * constants 0 to 3.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class SortParam implements Proguard{
    public static final int DEFAULT = 0;
    public static final int PRICE_L2H = 1;
    public static final int PRICE_H2L = 2;
    public static final int POPULARITY = 3;

    /**
     * Returns a new list on each call with the four options added in code order. Each list index
     * therefore equals its type code; for example, index 2 is PRICE_H2L.
     */
    public static ArrayList<SortParam> getSortParams() {
        ArrayList<SortParam> params = new ArrayList<>();
        params.add(new SortParam(DEFAULT, "推荐排序"));
        params.add(new SortParam(PRICE_L2H, "价格从低到高"));
        params.add(new SortParam(PRICE_H2L, "价格从高到低"));
        params.add(new SortParam(POPULARITY, "按人气排序"));
        return params;
    }

    public int type;
    public String value;
    
    public SortParam() {
        super();
    }
    
    public SortParam(int type, String value) {
        super();
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
