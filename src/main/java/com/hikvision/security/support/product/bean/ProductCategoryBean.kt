package com.hikvision.security.support.product.bean

/**
 * 产品系列分类的实体对应
 *
 * @param id 分类ID
 * @param name 分类名称
 * @param children 子类别
 * @param tabPicUrl tab图
 * @param tabLinkUrl tab的button跳转地址
 * @param skuId 产品list对应的id
 * @param select 是否被选中
 */
data class ProductCategoryBean(val id: Int,
                               val name: String,
                               val children: MutableList<ProductCategoryChildBean>,
                               val tabPicUrl: String? = null,
                               val tabLinkUrl: String? = null,
                               val skuId: String? = null,
                               var select: Boolean = false)
