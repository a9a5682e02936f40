/*
 * Wraps one search string so it can be passed around as an event object.
 */
package com.hikvision.security.support.b2b.bean;

public class SearchEvent {
    public SearchEvent(String search) {
        this.search = search;
    }

    public String search;

    public String getSearch() {
        return search;
    }
}
