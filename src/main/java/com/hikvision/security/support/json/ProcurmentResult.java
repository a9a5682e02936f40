/*
 * Parsed procurement scheme response holding one SchemeDetail, with helpers that reach through it
 * to its point list.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.SchemeDetail;
import com.hikvision.security.support.bean.SchemePoint;

import java.util.ArrayList;

/**
 * 采购方案返回结果类
 * @ClassName ProcurmentResult
 */
public class ProcurmentResult extends Base implements Proguard {
    private SchemeDetail schemeDetail;

    public SchemeDetail getSchemeDetail() {
        return schemeDetail;
    }

    public void setSchemeDetail(SchemeDetail schemeDetail) {
        this.schemeDetail = schemeDetail;
    }

    public ArrayList<SchemePoint> getPointList() {
        // Never returns null. When the detail or its point list is missing or empty, a new empty
        // list is returned instead of the detail's own.
        return hasPointList() ? schemeDetail.getPointList() : new ArrayList<SchemePoint>(0);
    }

    public boolean hasPointList() {
        boolean ret = false;

        if(schemeDetail != null) {
            ArrayList<SchemePoint> pointList = schemeDetail.getPointList();
            // A null point list counts as size 0, so hasPointList is false for a null detail, a
            // null list and an empty list alike.
            int size = pointList == null ? 0 : pointList.size();
            ret = size > 0;
        }

        return ret;
    }

    /**
     * 功能测试
     */
    public static ProcurmentResult newTestResult() {
        // Test result with code 0 and SchemeDetail test data.
        ProcurmentResult result = new ProcurmentResult();
        result.setCode(0);
        result.setSchemeDetail(SchemeDetail.newTestData());
        return result;
    }
}
