/*
 * Serializable data holder for a product-level record with labels, category, carousel and detail
 * images, favourite and comparison counts, price and the list of its SKUs.
 */
package com.hikvision.product.bean.newBean;

import java.io.Serializable;
import java.util.List;

public class PlatSpuResponse implements Serializable {

    public List<String> labels;

    public Long catagoryId;

    public List<String> carouselPics;
    public List<String> detailPics;

    public Integer favourite;
    public Integer userCompareAmount;

    public List<PlatSkuResponse> skuList;

    public Double price;


    public String spuNo;
    public String spuModel;
    public String spuName;  // 标题

    public String sellingPoints;  // 促销提示语
}
