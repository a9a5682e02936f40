/*
 * Carries the video URL, screenshot URL, small image URL and original size of an uploaded video.
 */
package com.dalsabex.base.bean;

/**
 * 上传视频
 */

public class UploadVideoBean {

    public long originVideoSize;

    public String screenshotUrl;

    public String smallImageUrl;

    public String videoUrl;

    public long getOriginVideoSize() {
        return originVideoSize;
    }

    public void setOriginVideoSize(long originVideoSize) {
        this.originVideoSize = originVideoSize;
    }

    public String getScreenshotUrl() {
        // Null becomes an empty string here and in getVideoUrl, so callers of these two never see
        // null.
        return screenshotUrl == null ? "" : screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    /**
     * This getter does no null replacement and returns the field as stored.
     */
    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
