package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

/**
 * One picture of the older home page's scrolling banner: the picture and the page it links to.
 */
public class ImageInfoBean implements Proguard {
    public String imgUrl;
    public String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
