package com.hikvision.product.bean.b2b

import com.hikvision.product.bean.AttrTree
import com.hikvision.product.bean.Sku
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean

/**
 * 产品详情对象
 */
data class ProductDetailB2B(val item: Item, val skus: List<Sku>, val shopVO: ShopVO, var attrTree: List<AttrTree>, val picUrls: List<String>, val desc: String, val video: GalleryVideoBean) {
}
