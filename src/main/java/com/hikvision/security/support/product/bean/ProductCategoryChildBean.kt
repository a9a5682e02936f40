package com.hikvision.security.support.product.bean

/**
 * 产品系列分类下的子分类
 *
 * @param id 子分类id
 * @param name 子分类名称
 * @param select 是否被选中
 * @param icon 子分类背景图
 */
data class ProductCategoryChildBean(val id: Int,
                                    val name: String,
                                    var select: Boolean,
                                    val icon: String? = null)
