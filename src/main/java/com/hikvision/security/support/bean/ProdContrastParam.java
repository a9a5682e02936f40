/*
 * Pairs a model string with its list of attribute entries so products can be compared side by
 * side, and offers a builder that produces ten such pairs.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

/**
 * 产品对比详细信息
 */
public class ProdContrastParam implements Proguard {
    public String prodMode;//型号参数
    public ArrayList<ProdDetailAttr> attrList;

    public ArrayList<ProdDetailAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(ArrayList<ProdDetailAttr> attrList) {
        this.attrList = attrList;
    }

    public String getProdMode() {
        return prodMode;
    }

    public void setProdMode(String prodMode) {
        this.prodMode = prodMode;
    }


    /*****************************For test data******************************/
    public static ArrayList<ProdContrastParam> newTestData() {
        ArrayList<ProdContrastParam> list = new ArrayList<>();

        // Ten entries with models suffixed 0 to 9. ProdDetailAttr.newTestData() is called once per
        // entry, so each entry gets the result of its own call.
        for (int i = 0; i < 10; i++) {
            ProdContrastParam prodDetailParam = new ProdContrastParam();
            prodDetailParam.setProdMode("DS-XXXX-X" + i);
            prodDetailParam.setAttrList(ProdDetailAttr.newTestData());
            list.add(prodDetailParam);

        }
        return list;
    }
}
