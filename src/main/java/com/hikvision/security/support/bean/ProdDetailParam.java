/*
 * Groups the attribute entries of a product detail under a type name, so parameters can be shown
 * section by section; the static builder returns ten groups.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class ProdDetailParam implements Proguard{

    public String typeName;
    public ArrayList<ProdDetailAttr> attrList;

    public ArrayList<ProdDetailAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(ArrayList<ProdDetailAttr> attrList) {
        this.attrList = attrList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    /*****************************For test data******************************/
    public static ArrayList<ProdDetailParam> newTestData() {
        ArrayList<ProdDetailParam> list = new ArrayList<ProdDetailParam>();

        // Each group is named with the text prefix plus the index 0 to 9 and takes its attribute
        // list from its own ProdDetailAttr.newTestData() call.
        for (int i = 0; i < 10; i++) {
            ProdDetailParam prodDetailParam = new ProdDetailParam();
            prodDetailParam.setTypeName("参数" + i);
            prodDetailParam.setAttrList(ProdDetailAttr.newTestData());
            list.add(prodDetailParam);

        }
        return list;
    }
}
