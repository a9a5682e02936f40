/*
 * Event with two flags and an optional cid string. The constructor takes isHikProduct first and
 * open second, the reverse of the field order.
 */
package com.hikvision.security.support.event;

public class OpenDrawerEvent {

    public boolean open;
    public boolean isHikProduct;
    public String cid;

    public OpenDrawerEvent(boolean isHikProduct, boolean open) {
        this.open = open;
        this.isHikProduct = isHikProduct;
    }

    public String getCid() {
        return cid;
    }

    public boolean isHikProduct() {
        return isHikProduct;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
