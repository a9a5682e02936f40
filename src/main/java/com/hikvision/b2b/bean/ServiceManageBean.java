/*
 * Holds one category of service widgets, which Gson maps from the JSON keys applicatioVOList and
 * applicationCategoryName into applicationList and module.
 */
package com.hikvision.b2b.bean;

import com.google.gson.annotations.SerializedName;
import com.hikvision.home.bean.ServiceWidgetBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceManageBean {
    @SerializedName("applicatioVOList")
    public List<ServiceWidgetBean> applicationList;
    @SerializedName("applicationCategoryName")
    public String                  module;

    public List<ServiceWidgetBean> getApplicationList() {
        // A null list yields a new empty ArrayList on each call, and that list is not stored back,
        // so items added to it are lost.
        return applicationList == null ? new ArrayList<ServiceWidgetBean>() : applicationList;
    }

    public String getModule() {
        return module;
    }

    public void setApplicationList(List<ServiceWidgetBean> applicationList) {
        this.applicationList = applicationList;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
