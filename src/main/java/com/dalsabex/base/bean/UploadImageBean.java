/*
 * Carries the URLs and the original size of an uploaded image.
 */
package com.dalsabex.base.bean;

/**
 * 上传图片
 */

public class UploadImageBean  {

    public String convertImageUrl;

    public long originImageSize;

    public String originImageUrl;

    public String smallImageUrl;

    public String getConvertImageUrl() {
        // Null becomes an empty string here and in getOriginImageUrl, but getSmallImageUrl returns
        // whatever is stored, including null.
        return convertImageUrl == null ? "" : convertImageUrl;
    }

    public void setConvertImageUrl(String convertImageUrl) {
        this.convertImageUrl = convertImageUrl;
    }

    public long getOriginImageSize() {
        return originImageSize;
    }

    public void setOriginImageSize(long originImageSize) {
        this.originImageSize = originImageSize;
    }

    public String getOriginImageUrl() {
        return originImageUrl == null ? "" : originImageUrl;
    }

    public void setOriginImageUrl(String originImageUrl) {
        this.originImageUrl = originImageUrl;
    }

    /**
     * Unlike the other URL getters, this can return null.
     */
    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }
}
