/*
 * Holds the fields of a QQ or QZone share and turns them into the parameter Bundle that the
 * Tencent share calls take. Title, target URL, summary and req_type go into every bundle, while
 * the image is added in a different form for each target.
 */
package com.hikvision.security.support.share;

import android.os.Bundle;

import com.hikvision.common.logger.Logger;

import java.util.ArrayList;

/**
 * QQ与QZone分享内容
 */
public class QQShareContent {

    /**
     * 分享时显示的跳转名字
     */
    private String appName;
    /**
     * 分享的标题
     */
    private String title;
    /**
     * 点击后跳转的网址
     */
    private String targetUrl;
    /**
     * 摘要
     */
    private String summary;

    /**
     * 本地路径
     */
    private String imageFile;

    /**
     * 空间分享可多个
     */
    private ArrayList<String> imageUrls;

    /**
     *  分享的类型
     */
    private int shareType = 1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImageFile() {
        return imageFile;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public Bundle bundle(boolean qzone) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        if (qzone) {
            // The list is passed as it is, so a null or empty list reaches the QZone share
            // unchanged.
            params.putStringArrayList("imageUrl", imageUrls);
        } else {
            // A null list counts as size 0, and with no images the key is left out and only a
            // debug line is logged. For a list of three URLs, only the first is sent.
            int size = imageUrls != null ? imageUrls.size() : 0;
            if (size > 0) {
                params.putString("imageUrl", imageUrls.get(0));
            } else {
                Logger.L.debug("qq分享，无图片");
            }
        }
        // shareType is 1 unless setShareType changed it.
        params.putInt("req_type", shareType);
        return params;
    }


}
