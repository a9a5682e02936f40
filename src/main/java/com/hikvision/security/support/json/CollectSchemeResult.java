/*
 * Holds a parsed response listing collected schemes as CollectScheme items, alongside the fields
 * inherited from Base. hasData is true only when that list is non-null and has at least one entry.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.CollectScheme;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 收藏的方案列表
 * @ClassName CollectSchemeResult
 */
public class CollectSchemeResult extends Base implements Proguard {
    private ArrayList<CollectScheme> collectList;

    public ArrayList<CollectScheme> getCollectList() {
        return collectList;
    }

    public void setCollectList(ArrayList<CollectScheme> collectList) {
        this.collectList = collectList;
    }

    public boolean hasData() {
        return collectList != null && collectList.size() > 0;
    }

}
