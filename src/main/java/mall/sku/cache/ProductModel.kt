/*
 * Holds one product's spec groups, each a named list of option entities, and its SKU entries keyed
 * by joined option codes; clear() empties both together.
 */
package mall.sku.cache

import com.hikvision.security.support.mall.buy.sku.bean.AttributeMembersEntity
import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean

class ProductModel {
    val skuItems: MutableMap<String, SkuSpecItemInfoBean> = hashMapOf()
    val specGroups = mutableListOf<SpecGroup>()

    fun clear() {
        skuItems.clear()
        specGroups.clear()
    }

    class SpecGroup {
        val options = mutableListOf<AttributeMembersEntity>()
        var name: String? = null
    }
}
