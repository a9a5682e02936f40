/*
 * Wraps a single searched key string, and create builds one in one call.
 */
package com.hikvision.security.support.bean;

/**
 * One searched key of the quick search history.
 */
public class SearchHistory {

    private String key;

    /**
     * Sets the key through setKey; a null key is kept as is.
     */
    public static SearchHistory create(String key) {
        SearchHistory history = new SearchHistory();
        history.setKey(key);
        return history;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
