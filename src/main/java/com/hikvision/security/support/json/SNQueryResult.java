/*
 * Parsed query response holding one SNQuery as data, with a plain getter and setter next to the
 * Base fields.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.SNQuery;

/**
 * 组装、成品、软件 借口
 * @ClassName SNQueryResult
 */
public class SNQueryResult extends Base implements Proguard {
    private SNQuery data;

    public SNQuery getData() {
        return data;
    }

    public void setData(SNQuery data) {
        this.data = data;
    }

}
