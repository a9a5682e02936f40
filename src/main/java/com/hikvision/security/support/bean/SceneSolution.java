/*
 * Solution bean pairing an id and a name with a list of SceneProduct entries.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

/**
 * 解决方案
 */
public class SceneSolution implements Proguard{
    public String solutId;
    public String solutName;
    public ArrayList<SceneProduct> prodList;

    /**
     * Builds three solutions with ids "0" to "2" and names ending in the index. Each gets its own
     * new two-product list from SceneProduct.newTestList, giving six product objects in all.
     */
    public static ArrayList<SceneSolution> newTestList(){
        ArrayList<SceneSolution> ret = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SceneSolution s = new SceneSolution();
            s.setSolutId(String.valueOf(i));
            s.setSolutName("收银台" + i);
            s.setProdList(SceneProduct.newTestList());
            ret.add(s);
        }
        return ret;
    }

    public ArrayList<SceneProduct> getProdList() {
        return prodList;
    }

    public String getSolutId() {
        return solutId;
    }

    public String getSolutName() {
        return solutName;
    }

    public void setProdList(ArrayList<SceneProduct> prodList) {
        this.prodList = prodList;
    }

    public void setSolutId(String solutId) {
        this.solutId = solutId;
    }

    public void setSolutName(String solutName) {
        this.solutName = solutName;
    }
}
