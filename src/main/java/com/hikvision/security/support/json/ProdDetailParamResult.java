/*
 * Parsed response holding the list of ProdDetailParam entries for a product. paramList stays null
 * when nothing sets it, since no default is assigned.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdDetailParam;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 产品参数列表返回类
 * @ClassName ProdDetailParamResult
 */
public class ProdDetailParamResult extends Base implements Proguard {
    private ArrayList<ProdDetailParam> paramList;

    public ArrayList<ProdDetailParam> getParamList() {
        return paramList;
    }

    public void setParamList(ArrayList<ProdDetailParam> paramList) {
        this.paramList = paramList;
    }

    /**
     * 功能测试
     */
    public static ProdDetailParamResult newTestData() {
        // Test instance with code 0 and the list from ProdDetailParam.newTestData, built without
        // any request.
        ProdDetailParamResult result = new ProdDetailParamResult();
        result.setCode(0);
        result.setParamList(ProdDetailParam.newTestData());
        return result;
    }

}
