package com.hikvision.security.support.b2b.integralmall.bean;

import androidx.annotation.ColorRes;

import com.hikvision.aop.R;

/**
 * Holds one gift row for display: name, image URL, points cost and count, with a background color
 * resource. Two getters build label strings from the points and count.
 */
public class GiftEntityBean {

    public String name;
    public String imgUrl;

    /**
     * A color resource id, not a color value, and getBg returns it as is; the four-argument
     * constructor never sets it, so it keeps this default until setColor is called.
     */
    @ColorRes
    public int color = R.color.color_fafafa;
    public int integral;

    public int num;

    public GiftEntityBean() {
    }

    public GiftEntityBean(String name, String imgUrl, int integral, int num) {
        super();
        this.name = name;
        this.imgUrl = imgUrl;
        this.integral = integral;
        this.num = num;
    }

    public int getBg() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIntegral() {
        return integral;
    }

    /**
     * Appends the points unit, so an integral of 50 gives "50积分".
     */
    public String getIntegralCount() {
        return getIntegral() + "积分";
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * Prefixes the count with an x, so a num of 2 gives "x2".
     */
    public String getNumCount() {
        return "x" + getNum();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
