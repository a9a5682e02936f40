/*
 * Parsed hot-word response: the Base fields plus a list of HotWord entries. hasData guards against
 * both a null list and an empty one.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.HotWord;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 搜索结果
 * @ClassName HotResult
 */
public class HotResult extends Base implements Proguard {
    private ArrayList<HotWord> hotList;

    public ArrayList<HotWord> getHotList() {
        return hotList;
    }

    public void setHotList(ArrayList<HotWord> hotList) {
        this.hotList = hotList;
    }

    public boolean hasData() {
        return hotList != null && hotList.size() > 0;
    }

}
