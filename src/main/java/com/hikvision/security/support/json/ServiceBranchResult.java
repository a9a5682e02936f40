/*
 * Holds a list of Channel entries in serviceList on top of Base's fields. hasData is false for a
 * null or empty list and true once the list holds an entry.
 */
package com.hikvision.security.support.json;

import com.dalsabex.base.bean.Proguard;
import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Channel;

import java.util.ArrayList;

public class ServiceBranchResult extends Base implements Proguard{

    public ArrayList<Channel> serviceList;

    public ArrayList<Channel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(ArrayList<Channel> serviceList) {
        this.serviceList = serviceList;
    }

    public boolean hasData () {
        if (serviceList != null && serviceList.size() > 0) {
            return true;
        }
        return false;
    }


}
