/*
 * Holds a module entry read from a Bundle under four fixed keys, alongside constants that name
 * type values. Setters exist only for the name and icon.
 */
package com.hikvision.security.support.bean;

import android.os.Bundle;

/**
 * 模块信息
 */
public class ModelBean {

    public static final String MODEL_TYPE_APP = "APP";
    public static final String MODEL_TYPE_ACTIVITY = "ACTIVITY";
    public static final String MODEL_TYPE_URL = "URL";
    public static final String MODEL_MYSHOP_FRAGMENT = "MYSHOPFRAGMENT";
    public String modelname;
    public String modeltype;
    public String modeltodo;
    public String modelicon;

    /**
     * The Bundle must be non-null; any missing key leaves its field null.
     */
    public ModelBean(Bundle bundle) {
        modelname = bundle.getString("modelname");
        modeltype = bundle.getString("modeltype");
        modeltodo = bundle.getString("modeltodo");
        modelicon = bundle.getString("modelicon");
    }

    public String getIcon() {
        return modelicon;
    }

    public String getName() {
        return modelname;
    }

    public String getTodo() {
        return modeltodo;
    }

    public String getType() {
        return modeltype;
    }

    public void setIcon(String icon) {
        this.modelicon = icon;
    }

    public void setName(String name) {
        this.modelname = name;
    }
}
