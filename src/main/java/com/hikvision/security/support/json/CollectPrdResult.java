/*
 * Holds a parsed response listing collected products as ProdBrief items, alongside the fields
 * inherited from Base. hasData is true only when that list is non-null and holds at least one
 * item.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 收藏的产品列表
 * @ClassName CollectPrdResult
 */
public class CollectPrdResult extends Base implements Proguard {
    private ArrayList<ProdBrief> collectList;

    public ArrayList<ProdBrief> getCollectList() {
        return collectList;
    }

    public void setCollectList(ArrayList<ProdBrief> collectList) {
        this.collectList = collectList;
    }

    public boolean hasData() {
        return collectList != null && collectList.size() > 0;
    }

}
