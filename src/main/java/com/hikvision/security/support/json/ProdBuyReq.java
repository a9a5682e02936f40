/*
 * A single product entry in a purchase request, holding only the product code upCode with its
 * getter and setter.
 */
package com.hikvision.security.support.json;

import com.hikvision.security.support.bean.Proguard;

/**
 * @ClassName ProdBuyReq
 */
public class ProdBuyReq implements Proguard {
    private String upCode; // 产品代码

    public String getUpCode() {
        return upCode;
    }

    public void setUpCode(String upCode) {
        this.upCode = upCode;
    }

}
