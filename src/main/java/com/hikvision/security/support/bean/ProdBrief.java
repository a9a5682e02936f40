/*
 * Holds the summary of one product as a plain data object with public fields and accessors, and
 * ProdDetail and ProdPurchase extend it. Some accessors normalise values: prdType and urlType fall
 * back to 1 when given null, a high price of "0" reads as empty, and isWifi and isAudio decode
 * capability bits in flags. Two static builders fill lists of ten products with fixed values.
 */
package com.hikvision.security.support.bean;

import android.text.SpannableString;

import com.dalsabex.base.bean.Proguard;

import util.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 产品简要信息
 */
public class ProdBrief implements Proguard,Serializable {
    public static final int SUPPORT_NONE=0;
    /**
     * Bits 2 and 3 of flags form one two-bit capability field, and this mask isolates it so other
     * bits in flags do not affect the checks. SUPPORT_AUDIO is field value 1, which is 4 after the
     * shift, and SUPPORT_WIFI is field value 2, which is 8.
     */
    public static final int SUPPORT_MASK=0xC;
    public static final int SUPPORT_AUDIO=(0x1<<2);
    public static final int SUPPORT_WIFI=(0x2<<2);

    public String prodImg;
    public String prodName;
    public String prodMode;
    public SpannableString prodNameSpannable;
    public SpannableString prodModeSpannable;
    public int showPrice;
    public String lowPrice;
    public String highPrice;
    /**
     * Boxed so an absent value stays null; isWifi and isAudio check for null before masking.
     */
    public Integer flags;

    public Integer topFlag;
    public Integer hotFlag;
    public String htmlUrl;
    public String keys;

    public String range;

    //产品类型，1为本公司产品
    public int prdType;
    public int getPrdType() {
        return prdType;
    }
    /**
     * True only for prdType 1, which is also what setPrdType stores when given null.
     */
    public boolean isHikProd(){
        return prdType==1;
    }
    /**
     * A null argument becomes 1, so an unset type counts as isHikProd; a non-null value is unboxed
     * and stored as is.
     */
    public void setPrdType(Integer prdType) {
        if (prdType != null)
            this.prdType = prdType;
        else
            this.prdType = 1;
    }

    public int urlType;
    public int getUrlType() {
        return urlType;
    }
    /**
     * Same null rule as setPrdType: null becomes 1.
     */
    public void setUrlType(Integer urlType) {
        if (urlType != null)
            this.urlType = urlType;
        else
            this.urlType = 1;
    }

    public SpannableString getProdNameSpannable() {
        return prodNameSpannable;
    }

    public void setProdNameSpannable(SpannableString prodNameSpannable) {
        this.prodNameSpannable = prodNameSpannable;
    }

    public SpannableString getProdModeSpannable() {
        return prodModeSpannable;
    }

    public void setProdModeSpannable(SpannableString prodModeSpannable) {
        this.prodModeSpannable = prodModeSpannable;
    }

    public Integer getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(Integer hotFlag) {
        this.hotFlag = hotFlag;
    }

    public Integer getTopFlag() {
        return topFlag;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }


    public void setProdName(String prodName){
      this.prodName = prodName;
    }
    public String getProdName(){
      return  this.prodName;
    }
    public void setProdImg(String img){
      this.prodImg = img;
    }
    public String getProdImg(){
      return  this.prodImg;
    }

    public void setProdMode(String prodMode){
        this.prodMode = prodMode;
    }
    public String getProdMode(){
        return  this.prodMode;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * Treats the literal "0" like an empty string, matching getHighPrice, which hides "0"; "0.00"
     * is not caught because only the exact text "0" is compared.
     */
    public boolean isHighPriceEmpty() {
        return StringUtils.isEmpty(highPrice) || "0".equals(highPrice);
    }

    public String getLowPrice(){
        return this.lowPrice;
    }
    public void setLowPrice(String lowPrice){
        this.lowPrice = lowPrice;
    }

    public String getHighPrice(){
        // Only the exact string "0" is turned into ""; any other value, null included, is returned
        // unchanged.
        if ("0".equals(highPrice))
            return "";
        return this.highPrice;
    }
    public void setHighPrice(String highPrice){
        this.highPrice = highPrice;
    }

    public void setTopFlag(Integer topFlag) {
        this.topFlag = topFlag;
    }

    public boolean isWifi() {
        // Masking first means flags 8 or 9 give true, while 12 (both bits set, field value 3)
        // gives false here and in isAudio.
        return flags != null && (flags & SUPPORT_MASK) == SUPPORT_WIFI;
    }

    public boolean isAudio() {
        // True when the field equals 1, e.g. flags 4 or 5; flags 0 (SUPPORT_NONE) gives false for
        // both checks.
        return flags != null && (flags & SUPPORT_MASK) == SUPPORT_AUDIO;
    }


    /*****************************For test data******************************/



    public static ArrayList<ProdBrief> getTestHikProdList(){
        ArrayList<ProdBrief> list = new ArrayList<ProdBrief>();
        // Builds ten products whose model and name end in the index 0 to 9. All have equal
        // non-zero low and high prices, so isHighPriceEmpty is false. None has capability bits,
        // and prdType 1 makes isHikProd true.
        for (int i = 0; i < 10; i++) {
            ProdBrief product = new ProdBrief();
            product.setProdMode("DS-XXXX-X"+i);
            product.setProdName("超低照度ICR红外变焦半球型摄像机"+i);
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


    public static ArrayList<ProdBrief> getTestEzvizProdList(){
        ArrayList<ProdBrief> list = new ArrayList<ProdBrief>();
        // Same shape as the list above, but all ten share one model string, have an empty name and
        // image, and use prdType 2, so isHikProd is false for every entry.
        for (int i = 0; i < 10; i++) {
            ProdBrief product = new ProdBrief();
            product.setProdMode("ds11xx_31xx");
            product.setProdName("");
            product.setProdImg("");
            product.setLowPrice("300.00");
            product.setHighPrice("300.00");
            product.setTopFlag(1);
            product.setHotFlag(1);
            product.setKeys("清晰 性价比高");
            product.setFlags(SUPPORT_NONE);
            product.setPrdType(2);
            list.add(product);
        }
        return list;
    }

}
