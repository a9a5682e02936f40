/*
 * Holds two lists, SchemeBrief and ProdPurchase entries, on top of Base. Helpers report whether
 * each list has entries, and a static builder assembles a sample result.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;
import com.hikvision.json.Base;

import app.util2.ListUtils;

import java.util.ArrayList;

public class ProcurmentListResult extends Base implements Proguard {

    /**
     * Both lists start empty rather than null, so a new instance can be read at once.
     */
    public ArrayList<SchemeBrief> schemeData = new ArrayList<>();
    public ArrayList<ProdPurchase> prodData = new ArrayList<>();

    /**
     * Sets code 0 and fills both lists from the test lists that SchemeBrief and ProdPurchase
     * return.
     */
    public static ProcurmentListResult newTestResult() {
        ProcurmentListResult procurmentListResult = new ProcurmentListResult();
        procurmentListResult.setCode(0);
        procurmentListResult.setSchemeData(SchemeBrief.getTestSchemeList());
        procurmentListResult.setProdData(ProdPurchase.getTestProdPurchaseList());
        return procurmentListResult;
    }

    public ArrayList<ProdPurchase> getProdData() {
        return prodData;
    }

    public ArrayList<SchemeBrief> getSchemeData() {
        return schemeData;
    }

    /**
     * Delegates to ListUtils.isNotEmpty on the current list.
     */
    public boolean hasProdData() {
        return ListUtils.isNotEmpty(prodData);
    }

    public boolean hasSchemeData() {
        return ListUtils.isNotEmpty(schemeData);
    }

    /**
     * Stores the given list itself, replacing the initial empty one.
     */
    public void setProdData(ArrayList<ProdPurchase> prodData) {
        this.prodData = prodData;
    }

    public void setSchemeData(ArrayList<SchemeBrief> schemeData) {
        this.schemeData = schemeData;
    }
}
