/*
 * Serializable bean for one cash gift: an integer amount, an id and owner, receive and expiry
 * times kept as plain strings, and integer codes for source and use status. Each field is public
 * and has a getter and setter that add no checks.
 */
package com.hikvision.security.support.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field stops older serialized copies from loading.
 */
public class CashGiftModel implements Serializable{

    public int money;
    public String expireTime;
    public int id;
    /**
     * The getter for this field is getGetTime, and the getter for getType is getGetType, because
     * accessor names are built from the field names.
     */
    public String getTime;
    public String owner;
    public int getType; //红包来源
    public int useStatus; //使用状态

    public String getExpireTime() {
        return expireTime;
    }

    public String getGetTime() {
        return getTime;
    }

    public int getGetType() {
        return getType;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getOwner() {
        return owner;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

}
