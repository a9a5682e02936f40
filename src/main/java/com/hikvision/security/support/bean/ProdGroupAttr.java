package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

/**
 * One row of the parameter list: a group title, or a parameter name with its value.
 */
public class ProdGroupAttr implements Proguard {
    public boolean title;
    public String attrName;
    public String attrValue;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
