/*
 * Extends the product summary with a purchase code, its status and a quantity. isPurchased is true
 * only when upStatus equals PURCHASED (1); any other status, including the default 0, counts as
 * not purchased.
 */
package com.hikvision.security.support.bean;

import java.util.ArrayList;

public class ProdPurchase extends ProdBrief {
    /**
     * Status value that isPurchased compares against; it is a long to match upStatus.
     */
    public static final long PURCHASED=1;
    /**
     * 优惠码
     */
    public String upCode;
    /**
     * 优惠码状态
     */
    public long upStatus;
    /**
     * 购买数量
     */
    public int prodNum;


    public String getUpCode() {
        return upCode;
    }

    public void setUpCode(String upCode) {
        this.upCode = upCode;
    }

    public long getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(long upStatus) {
        this.upStatus = upStatus;
    }
    public boolean isPurchased(){
        return upStatus==PURCHASED;
    }
    public void setProdNum(int prodNum){
       this.prodNum = prodNum;
    }
    public int getProdNum(){
        return prodNum;
    }


    /*****************************For test data******************************/
    public static ArrayList<ProdPurchase> getTestProdPurchaseList() {
        ArrayList<ProdPurchase> list = new ArrayList<ProdPurchase>();
        // Ten entries with codes and models ending in 0 to 9. upStatus and prodNum are never set,
        // so every entry reports isPurchased false and a quantity of 0.
        for (int i = 0; i < 10; i++) {
            ProdPurchase product = new ProdPurchase();
            product.setUpCode("011234567890ertyuiop" + i);
            product.setProdMode("DS-XXXX-X" + i);
            product.setProdName("超低照度ICR红外变焦半球型摄像机" + i);
            product.setProdImg("http://serviceapp.example:8081/upload/app/product/20150611115156_398.jpg ");
            product.setLowPrice("300.00");
            product.setHighPrice("300.00");
            product.setTopFlag(1);
            product.setHotFlag(1);
            product.setKeys("清晰 性价比高");
            product.setFlags(SUPPORT_NONE);
            product.setPrdType(1);
            list.add(product);
        }
        return list;
    }


}
