/*
 * Bean pairing a point id and a point name with a list of SceneProduct entries.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class SchemePoint implements Proguard {
    public String pointId;
    public String pointName;
    public ArrayList<SceneProduct> prodList;

    /**
     * Builds ten points with ids "0" to "9" and names ending in the index. Each gets its own new
     * two-product list from SceneProduct.newTestList, giving twenty product objects in all.
     */
    public static final ArrayList<SchemePoint> newTestList() {
        ArrayList<SchemePoint> ret = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SchemePoint p = new SchemePoint();
            p.setPointId(String.valueOf(i));
            p.setPointName("收银台" + i);
            p.setProdList(SceneProduct.newTestList());
            ret.add(p);
        }
        return ret;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public ArrayList<SceneProduct> getProdList() {
        return prodList;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setProdList(ArrayList<SceneProduct> prodList) {
        this.prodList = prodList;
    }
}
