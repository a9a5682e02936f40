/*
 * Mutable holder for the fields of one share: title, description, target URL, a local image path
 * and an int drawable. The setters store values as given and the getters return them, with no
 * checks and no defaults beyond Java's null and zero.
 */
package com.hikvision.security.support.share;

/**
 * 微信分享内容
 */
public class WXShareContent {

    private String title;
    private String desc;
    private String targetUrl;
    /**
     * 本地路径
     */
    private String imageFile;
    private int drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
