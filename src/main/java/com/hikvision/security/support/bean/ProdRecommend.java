/*
 * Holds one recommendation category: an id and a name, both strings, plus the product summaries
 * listed under it. The test builders nest four categories, each holding three ProdBrief items.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

/**
 * 产品推荐分类列表
 */
public class ProdRecommend implements Proguard {
    public String prdTypeId;
    /**
     * A category name string, unrelated to the int prdType in ProdBrief that isHikProd reads.
     */
    public String prdType;
    public ArrayList<ProdBrief> prdList;


    public ArrayList<ProdBrief> getPrdList() {
        return prdList;
    }

    public void setPrdList(ArrayList<ProdBrief> prdList) {
        this.prdList = prdList;
    }



    public String getPrdType() {
        return prdType;
    }

    public void setPrdType(String prdType) {
        this.prdType = prdType;
    }
    public String getPrdTypeId() {
        return prdTypeId;
    }

    public void setPrdTypeId(String prdTypeId) {
        this.prdTypeId = prdTypeId;
    }




    /*****************************For test data******************************/
    public static ArrayList<ProdRecommend> getTestRecommend(){
        ArrayList<ProdRecommend> list = new ArrayList<ProdRecommend>();
        for(int i=0;i<4;i++){
            ProdRecommend prodRecommend = new ProdRecommend();
            prodRecommend.setPrdTypeId(i+"");
            prodRecommend.setPrdType("产品分类"+i);
            // getTestProdBrief runs once per category, so categories do not share one list object.
            prodRecommend.setPrdList(getTestProdBrief());
            list.add(prodRecommend);
        }
        return list;
    }
    public static ArrayList<ProdBrief> getTestProdBrief(){
        ArrayList<ProdBrief> list = new ArrayList<ProdBrief>();
        for(int i=0;i<3;i++){
            // Only the model is set (DS_0 to DS_2). prdType stays 0, so isHikProd is false.
            ProdBrief prodBrief = new ProdBrief();
            prodBrief.setProdMode("DS_"+i);
            list.add(prodBrief);
        }
        return list;
    }


}
