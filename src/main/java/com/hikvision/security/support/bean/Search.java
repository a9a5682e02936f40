package com.hikvision.security.support.bean;

import android.text.SpannableString;

import com.dalsabex.base.bean.Proguard;

/**
 * One result of the older search page: its type, id, title, content and link, with the title and
 * content spans that mark the searched keyword.
 */
public class Search implements Proguard {
    public String id;
    public String type;
    public String title;
    public String content;
    public String url;
    public int urlType;
    public transient SpannableString titleSpannable;
    public transient SpannableString contentSpannable;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setTitleSpannable(SpannableString titleSpannable) {
        this.titleSpannable = titleSpannable;
    }

    public void setContentSpannable(SpannableString contentSpannable) {
        this.contentSpannable = contentSpannable;
    }
}
