package com.hikvision.security.support.json;

import app.digest.HashUtils;

/**
 * 启动页广告
 */
public class StartupAd {

    public String image;
    public int linkType;
    public String linkUrl;

    public String getImage() {
        return image;
    }

    public int getLinkType() {
        return linkType;
    }

    /**
     * Returns an empty string instead of null, so callers never get null here.
     */
    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    /**
     * Hash of the image string; what this returns for a null image depends on HashUtils.
     */
    public String getMd5() {
        return HashUtils.hashString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }
}
