package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

/**
 * A hot search word of the older search pages.
 */
public class HotWord implements Proguard {
    public String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
