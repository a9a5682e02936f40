/*
 * Request body with the schemes and products a user wants to buy, as SchemeBuyReq and ProdBuyReq
 * lists, plus an integer uclStatus. It has only plain getters and setters, so both lists start
 * null until set.
 */
package com.hikvision.security.support.json;

import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * @ClassName ContactDistributorReq
 */
public class ContactDistributorReq implements Proguard {
    private ArrayList<SchemeBuyReq> userSchemes; // 方案
    private ArrayList<ProdBuyReq> userProducts; // 产品
    /**
     * Defaults to 0 when never set.
     */
    private int uclStatus;

    public ArrayList<SchemeBuyReq> getUserSchemes() {
        return userSchemes;
    }

    public void setUserSchemes(ArrayList<SchemeBuyReq> userSchemes) {
        this.userSchemes = userSchemes;
    }

    public ArrayList<ProdBuyReq> getUserProducts() {
        return userProducts;
    }

    public void setUserProducts(ArrayList<ProdBuyReq> userProducts) {
        this.userProducts = userProducts;
    }

    public int getUclStatus() {
        return uclStatus;
    }

    public void setUclStatus(int uclStatus) {
        this.uclStatus = uclStatus;
    }

}
