/*
 * Holds a response's list of ChannelDist entries on top of BaseResponse's fields. hasData is true
 * only when that list is non-null and holds at least one entry.
 */
package com.hikvision.security.support.json;

import com.dalsabex.base.bean.Proguard;
import com.hikvision.json.BaseResponse;
import com.hikvision.security.support.bean.ChannelDist;

import java.util.ArrayList;

public class ChannelDistResult extends BaseResponse implements Proguard {
    
    public ArrayList<ChannelDist> provinceList;
    
    /**
     * Builds a result with code 0 and ChannelDist's test list, so its hasData depends on what
     * newTestData returns.
     */
    @Deprecated
    public static ChannelDistResult newTestResult() {
        final ChannelDistResult result = new ChannelDistResult();
        result.setCode(0);
        result.setProvinceList(ChannelDist.newTestData());
        return result;
    }
    
    public ArrayList<ChannelDist> getProvinceList() {
        return provinceList;
    }
    
    public boolean hasData() {
        return provinceList != null && provinceList.size() > 0;
    }
    
    public void setProvinceList(ArrayList<ChannelDist> provinceList) {
        this.provinceList = provinceList;
    }
    
}
