/*
 * Bundles a product's images, SKUs, SPU data, attribute tree, video and current SkuBean, the only
 * reassignable field.
 */
package com.hikvision.product.bean

import com.hikvision.product.widget.productGallery.json.GalleryVideoBean

data class ProductDetailBean(
    val images: List<String>,
    val skuList: List<Sku>,
    val spuBean: SpuBean,
    val attrTree: List<AttrTree>,
    val pId: Int,
    var skuBean: SkuBean,
    val video: GalleryVideoBean
)
