/*
 * Pairs a display name with a selected flag; the no-argument and name-only constructors leave the
 * flag false, while the two-argument one sets both.
 */
package com.hikvision.security.support.b2b.bean;

public class BaseSingleBean {
    public boolean select;//选中非选中
    public String name;

    public BaseSingleBean() {}

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public BaseSingleBean(String name) {
        this.name = name;
    }

    public BaseSingleBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }
}
