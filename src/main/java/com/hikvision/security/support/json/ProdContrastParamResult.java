/*
 * Parsed response with the ProdContrastParam entries used to compare product details. paramList
 * stays null when nothing sets it, since no default is assigned.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdContrastParam;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 产品详情对比参数返回类
 * @ClassName ProdContrastParamResult
 */
public class ProdContrastParamResult extends Base implements Proguard {
    private ArrayList<ProdContrastParam> paramList;

    public ArrayList<ProdContrastParam> getParamList() {
        return paramList;
    }

    public void setParamList(ArrayList<ProdContrastParam> paramList) {
        this.paramList = paramList;
    }

    /**
     * 功能测试
     */
    public static ProdContrastParamResult newTestData() {
        // Test instance with code 0 and the parameter list from ProdContrastParam.newTestData; no
        // request is made.
        ProdContrastParamResult result = new ProdContrastParamResult();
        result.setCode(0);
        result.setParamList(ProdContrastParam.newTestData());
        return result;
    }

}
