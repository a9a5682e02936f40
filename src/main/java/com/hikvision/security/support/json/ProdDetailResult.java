/*
 * Parsed product detail response holding a single ProdDetail besides the Base fields. prodDetail
 * is null until it is set or parsed.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdDetail;
import com.hikvision.security.support.bean.Proguard;

/**
 * 产品详情返回类
 * @ClassName ProdDetailResult
 */
public class ProdDetailResult extends Base implements Proguard {
    private ProdDetail prodDetail;

    public ProdDetail getProdDetail() {
        return prodDetail;
    }

    public void setProdDetail(ProdDetail prodDetail) {
        this.prodDetail = prodDetail;
    }

}
