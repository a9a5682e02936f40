package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

/**
 * One parameter of a product (its id, name and value), as the parameter and compare lists give it.
 */
public class ProdDetailAttr implements Proguard {
    public String attrId;
    public String attrName;
    public String attrValue;

    public String getAttrId() {
        return attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    /*****************************For test data******************************/
    public static ArrayList<ProdDetailAttr> newTestData() {
        ArrayList<ProdDetailAttr> list = new ArrayList<ProdDetailAttr>();
        for (int i = 0; i < 5; i++) {
            ProdDetailAttr attr = new ProdDetailAttr();
            attr.attrId = String.valueOf(i);
            attr.attrName = "属性" + i;
            attr.attrValue = "值" + i;
            list.add(attr);
        }
        return list;
    }
}
