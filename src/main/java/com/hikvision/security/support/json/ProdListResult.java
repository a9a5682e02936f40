/*
 * Parsed product list response with product briefs and the parameter filters that come with them.
 * Besides plain accessors, it reports whether either list has entries and whether no product has a
 * high price. It also splits the parameters into a key group and a more group.
 */
package com.hikvision.security.support.json;

import com.hikvision.common.util.StringUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdParam;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 产品列表结果
 * @ClassName ProdListResult
 */
public class ProdListResult extends Base implements Proguard {
    private ArrayList<ProdBrief> prodList;
    private ArrayList<ProdParam> paramList;

    public ArrayList<ProdBrief> getProdList() {
        return prodList;
    }

    public void setProdList(ArrayList<ProdBrief> prodList) {
        this.prodList = prodList;
    }

    public ArrayList<ProdParam> getParamList() {
        return paramList;
    }

    public void setParamList(ArrayList<ProdParam> paramList) {
        this.paramList = paramList;
    }

    /**
     * The two test builders differ only in their product list; both use code 0 and the same test
     * filters.
     */
    public static ProdListResult getTestHikProdList() {
        ProdListResult result = new ProdListResult();
        result.setCode(0);
        result.setProdList(ProdBrief.getTestHikProdList());
        result.setParamList(ProdParam.getTestFilters());
        return result;
    }

    public static ProdListResult getTestEzvizProdList() {
        ProdListResult result = new ProdListResult();
        result.setCode(0);
        result.setProdList(ProdBrief.getTestEzvizProdList());
        result.setParamList(ProdParam.getTestFilters());
        return result;
    }

    public boolean hasProdList() {
        return StringUtils.isNotEmpty(prodList);
    }

    /**
     * True for a null or empty list. The first product whose high price is not empty makes it
     * false and stops the loop. Example: three briefs where only the second has a high price
     * return false after two are checked.
     */
    public boolean isAllPriceEmpty() {
        boolean ret = true;
        if(!StringUtils.isEmpty(prodList)) {
            for(ProdBrief prodBrief : prodList) {
                if(!prodBrief.isHighPriceEmpty()) {
                    ret = false;
                    break;
                }
            }
        }

        return ret;
    }

    public boolean hasParamList() {
        return StringUtils.isNotEmpty(paramList);
    }

    /**
     * Map keys used by getGroupParams for the leading parameters and the remaining ones.
     */
    public static final String KEY_PARAM = "1";
    public static final String MORE_PARAM = "2";

    public HashMap<String, ArrayList<ProdParam>> getGroupParams() {
        HashMap<String, ArrayList<ProdParam>> paramMap;
        if(StringUtils.isEmpty(paramList)) {
            // Returns an empty map, never null, when there are no parameters.
            paramMap = new HashMap<String, ArrayList<ProdParam>>(0);
        } else {
            paramMap = new HashMap<String, ArrayList<ProdParam>>();
            int keySize;
            // Up to four parameters all go to the key group; with five or more, only the first
            // three do and the rest go to MORE_PARAM. Example: 4 params give 4 key and 0 more,
            // while 6 params give 3 key and 3 more.
            if(paramList.size() <= 4) {
                keySize = paramList.size();
            } else {
                keySize = 3;
            }
            ArrayList<ProdParam> keyParams = new ArrayList<ProdParam>();
            ArrayList<ProdParam> moreParams = new ArrayList<ProdParam>();
            for(int i = 0; i < paramList.size(); i++) {
                if(i < keySize) {
                    keyParams.add(paramList.get(i));
                } else {
                    moreParams.add(paramList.get(i));
                }
            }
            // Empty groups are left out of the map, so with four or fewer parameters MORE_PARAM is
            // absent.
            if(StringUtils.isNotEmpty(keyParams)) {
                paramMap.put(KEY_PARAM, keyParams);
            }
            if(StringUtils.isNotEmpty(moreParams)) {
                paramMap.put(MORE_PARAM, moreParams);
            }
        }

        return paramMap;
    }
}
