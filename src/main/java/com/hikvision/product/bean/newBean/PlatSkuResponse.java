/*
 * Serializable data holder for one SKU: identifiers, image URL, display text, price and its
 * grouped parameters.
 */
package com.hikvision.product.bean.newBean;

import java.io.Serializable;
import java.util.List;

public class PlatSkuResponse implements Serializable {
    public String picUrl;
    public String skuName;  // 商品标题
    public String skuNo;
    public String sid;
    public String skuModel;  // 商品型号
    public String skuDesc;  // 商品描述

    public Double price;

    public List<SkuParamResponse> skuParams;
}
