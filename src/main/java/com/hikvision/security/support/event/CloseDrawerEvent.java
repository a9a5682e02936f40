/*
 * Mutable event carrying three string values, saleTag, priceSection and attr. Each is public and
 * also reachable through a getter and setter, and all stay null until set.
 */
package com.hikvision.security.support.event;

public class CloseDrawerEvent {

    public String saleTag;
    public String priceSection;
    public String attr;

    public String getAttr() {
        return attr;
    }

    public String getPriceSection() {
        return priceSection;
    }

    public String getSaleTag() {
        return saleTag;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setPriceSection(String priceSection) {
        this.priceSection = priceSection;
    }

    public void setSaleTag(String saleTag) {
        this.saleTag = saleTag;
    }
}
