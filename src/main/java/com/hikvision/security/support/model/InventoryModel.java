package com.hikvision.security.support.model;

import java.io.Serializable;

/**
 * Serializable bean holding an inventory id, a time and a shop person, all as strings, with plain
 * accessors.
 */
public class InventoryModel implements Serializable {

    public String inventoryId;
    public String time;
    public String shopMan;

    /**
     * The no-arg form leaves all three fields null until setters or direct field writes fill them.
     */
    public InventoryModel() {
        super();
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getShopMan() {
        return shopMan;
    }

    public String getTime() {
        return time;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setShopMan(String shopMan) {
        this.shopMan = shopMan;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * All three parameters are Strings, so passing them out of order still compiles; the order is
     * id, time, shop person.
     */
    public InventoryModel(String inventoryId, String time, String shopMan) {
        this.inventoryId = inventoryId;
        this.time = time;
        this.shopMan = shopMan;
    }
}
