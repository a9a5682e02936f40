/*
 * Parsed recommendation response. recommendList holds the ProdRecommend groups as received, and
 * getList fills prodRecommendList with only those groups that carry products.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.bean.ProdRecommend;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 推荐产品
 * @ClassName ProdRecommendResult
 */
public class ProdRecommendResult extends Base implements Proguard {
    private ArrayList<ProdRecommend> recommendList;
    /**
     * Starts as an empty list, so getList returns null only if setProdRecommendList stored null.
     */
    private ArrayList<ProdRecommend> prodRecommendList = new ArrayList<ProdRecommend>();

    public ArrayList<ProdRecommend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<ProdRecommend> recommendList) {
        this.recommendList = recommendList;
    }

    public boolean hasData() {
        return recommendList != null && recommendList.size() > 0;
    }

    /**
     * Only recommendations whose product list is non-empty are added. The same field is cleared
     * and refilled on every call; the list returned is that field itself.
     */
    public ArrayList<ProdRecommend> getList() {
        ArrayList<ProdRecommend> ret;
        if(hasData()) {
            prodRecommendList.clear();
            for(ProdRecommend prodRecommend : recommendList) {
                ArrayList<ProdBrief> pList = prodRecommend.getPrdList();
                // A group is kept only if its product list is non-null and non-empty. Example:
                // groups whose product lists hold 2 entries, 0 entries and null leave one group.
                if(pList != null && pList.size() > 0) {
                    prodRecommendList.add(prodRecommend);
                }
            }
            ret = prodRecommendList;
        } else {
            // With no recommendations the field is not cleared, so whatever an earlier call or
            // setProdRecommendList left there is returned.
            ret = prodRecommendList;
        }
        return ret;
    }

    public ArrayList<ProdRecommend> getProdRecommendList() {
        return prodRecommendList;
    }

    public void setProdRecommendList(ArrayList<ProdRecommend> prodRecommendList) {
        this.prodRecommendList = prodRecommendList;
    }
}
