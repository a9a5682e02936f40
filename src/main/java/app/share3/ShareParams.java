/*
 * Gathers the fields of a QQ share and turns them into the Bundle that QqShareManager passes to
 * the QQ SDK. Callers fill it through the setters. Each toBundle call builds a fresh Bundle, so
 * one instance can serve both the friend share and the Qzone share.
 */
package app.share3;

import android.os.Bundle;

import app.log.Logger;

import java.util.ArrayList;

public class ShareParams {
    public String title;
    public String targetUrl;
    public String summary;
    public ArrayList<String> imageUrls;
    public int reqType = 1;

    public ShareParams() {
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * QQ空间分享传入全部图片地址,QQ好友分享只传入第一张图片地址
     */
    public Bundle toBundle(boolean shareToQzone) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("summary", summary);
        if (shareToQzone) {
            bundle.putStringArrayList("imageUrl", imageUrls);
        } else {
            // A null or empty list gives size 0, so the friend share leaves out the image key and
            // only logs. With three URLs, only the first is sent.
            int size = imageUrls != null ? imageUrls.size() : 0;
            if (size > 0) {
                bundle.putString("imageUrl", imageUrls.get(0));
            } else {
                Logger.log("");
            }

        }
        bundle.putInt("req_type", reqType);
        return bundle;
    }

}
