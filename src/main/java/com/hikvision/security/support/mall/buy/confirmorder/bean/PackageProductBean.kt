/*
 * One product in a package, as parsed from order data, with a conversion into
 * PackageProductItemBean.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

data class PackageProductBean(
    val itemId: Int = 0,
    val picUrl: String?,
    val productId: Int = 0,
    val num: Int = 1,
    val merchantPrice: Double = 0.0,
    val productName: String = "",
    val categoryName: String? = null
){
    /**
     * Renames picUrl to productImage and num to quantity; merchantPrice and categoryName are not
     * passed on.
     */
    fun convertPackageProductItemBean(): PackageProductItemBean {
        return PackageProductItemBean(
            itemId = itemId,
            productImage = picUrl,
            quantity = num,
            productId = productId,
            productName = productName
        )
    }
}
