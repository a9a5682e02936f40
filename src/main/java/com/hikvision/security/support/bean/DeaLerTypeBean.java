package com.hikvision.security.support.bean;

/**
 * One dealer type chip: its label, whether it is selected, and the type code sent with the
 * dealer query ("" for all dealers).
 */
public class DeaLerTypeBean {

    public String name;
    // 选中状态
    public boolean select;
    public String type;

    public DeaLerTypeBean(String name, boolean select, String type) {
        this.name = name;
        this.select = select;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }
}
