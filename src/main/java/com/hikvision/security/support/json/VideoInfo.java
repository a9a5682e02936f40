/*
 * Serializable holder of one video's data: three ints and five strings, each with a plain getter
 * and setter. The strings stay null and the ints stay 0 until set.
 */
package com.hikvision.security.support.json;

import java.io.Serializable;

/**
 * 视频类信息
 */
public class VideoInfo implements Serializable {
    public int id;

    public String picUrl;

    /**
     * An int, so counts above 2147483647 cannot be stored, and a 0 may simply mean the value was
     * never set.
     */
    public int playCount;

    public int productId;

    public String productModel;

    public String productName;

    /**
     * vedioImg and picUrl are kept separately; setting one leaves the other unchanged.
     */
    public String vedioImg;

    /**
     * Held as a plain string; nothing here checks that it forms a valid URI.
     */
    public String vedioUri;

    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setPicUrl(String picUrl){
        this.picUrl = picUrl;
    }
    public String getPicUrl(){
        return this.picUrl;
    }
    public void setPlayCount(int playCount){
        this.playCount = playCount;
    }
    public int getPlayCount(){
        return this.playCount;
    }
    public void setProductId(int productId){
        this.productId = productId;
    }
    public int getProductId(){
        return this.productId;
    }
    public void setProductModel(String productModel){
        this.productModel = productModel;
    }
    public String getProductModel(){
        return this.productModel;
    }
    public void setProductName(String productName){
        this.productName = productName;
    }
    public String getProductName(){
        return this.productName;
    }
    public void setVedioImg(String vedioImg){
        this.vedioImg = vedioImg;
    }
    public String getVedioImg(){
        return this.vedioImg;
    }
    public void setVedioUri(String vedioUri){
        this.vedioUri = vedioUri;
    }
    public String getVedioUri(){
        return this.vedioUri;
    }
}
