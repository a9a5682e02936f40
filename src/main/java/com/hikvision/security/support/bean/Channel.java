/*
 * Describes one purchase channel or service point and its map position, with a getter and a setter
 * for every field. Two sets of contact fields sit side by side: name, tel and addr, and titleFull,
 * address and phone. getTelList splits only tel into single numbers. Serializable lets a whole
 * Channel be put into a Bundle.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One purchase channel or service point: contact data and its place on the map; passed in Bundles.
 */
public class Channel implements Proguard, Serializable {
    public String name;
    public String tel;
    public String addr;
    public String intro;
    public String contact;
    public String email;
    public String qq;
    public int type;
    public double latitude;
    public double longitude;
    /**
     * The service point list of the newer back end sends these instead of name/tel/addr.
     */
    public String titleFull;
    public String address;
    public String phone;
    public String isSmartLock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * The numbers held in tel, which may list several.
     */
    public ArrayList<String> getTelList() {
        // A fresh list on each call, so callers may change it; it is empty, not null, when tel is
        // null.
        ArrayList<String> list = new ArrayList<String>();
        if (tel == null) {
            return list;
        }
        // Splits on any run of ASCII or full-width commas and semicolons, slashes, the enumeration
        // comma "、" or whitespace; for example "0571-1111，0571-2222 / 400-800" gives three
        // numbers, since " / " counts as one run.
        for (String one : tel.split("[,，;；/、\\s]+")) {
            // A separator at the very start makes split return an empty first piece (", 123" gives
            // "" and "123"), and an empty tel gives one empty piece; this check drops both.
            // Trailing separators leave no empty piece, because split drops trailing empty
            // strings.
            if (one.length() > 0) {
                list.add(one);
            }
        }
        return list;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitleFull() {
        return titleFull;
    }

    public void setTitleFull(String titleFull) {
        this.titleFull = titleFull;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsSmartLock() {
        return isSmartLock;
    }

    public void setIsSmartLock(String isSmartLock) {
        this.isSmartLock = isSmartLock;
    }
}
