/*
 * Turns a goods spec response into shared lookup state. loadSpecs appends option groups to
 * productModel and keys each SKU by its encoded option codes. It then rebuilds allSkuSubset with
 * every partial option set, which updateStatus reads to mark options. loadSpecs does not reset the
 * singleton's state, so clear() has to run before loading another product for group indexes to
 * start at zero.
 */
package mall.sku.cache

import com.hikvision.security.support.mall.buy.sku.bean.AttributeMembersEntity
import com.hikvision.security.support.mall.buy.sku.bean.GoodsAllSpecsBean
import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean
import com.hikvision.security.support.mall.buy.sku.bean.SpecOptionBean

object SkuSpecManager {
    val productModel by lazy { ProductModel() }
    val allSkuSubset by lazy { hashMapOf<String, SkuSpecItemInfoBean>() }

    fun loadSpecs(source: GoodsAllSpecsBean?) {
        if (source == null) {
            return
        }
        source.specGroup.forEachIndexed { i, specBean ->
            if (specBean.options.size > 0) {
                val groupIndex = productModel.specGroups.size
                val specGroup = ProductModel.SpecGroup()
                specGroup.name = specBean.name
                specBean.options.forEachIndexed { m, option ->
                    specGroup.options.add(
                            m,
                            AttributeMembersEntity(
                                    groupIndex,
                                    encodeOptionId(groupIndex, m),
                                    specBean.options[m].id,
                                    specBean.options[m].name
                            )
                    )
                }
                // Groups with no options are skipped, so the index is the next free position.
                productModel.specGroups.add(groupIndex, specGroup)
            }
        }
        // SKUs are keyed only when the source has both SKUs and spec groups; allSkuSubset is
        // rebuilt from whatever skuItems holds either way.
        if (source.allSpec != null && !source.allSpec.isEmpty() &&
                !source.specGroup.isEmpty()) {
            source.allSpec.forEach {
                if (it.specsCombineAttr == null || it.specsCombineAttr?.isEmpty() == true) {
                    return@forEach
                }
                //some sku data not enough,fill it
                fillCombineAttr(it)
                // The key is the group-ordered option codes joined by ';'. With groups Color [red,
                // blue] and Size [S, M, L], a blue L SKU gets "1;102".
                val stringBuilder = StringBuilder()
                it.specsCombineAttr?.forEachIndexed { i, specOptionBean ->
                    productModel.specGroups[i].options.forEachIndexed { j, attributeMembersEntity ->
                        if (specOptionBean?.id == attributeMembersEntity.id) {
                            if (i != 0) {
                                stringBuilder.append(";")
                            }
                            stringBuilder.append(encodeOptionId(i, j).toString())
                        }
                    }
                }

                if (stringBuilder.length > 0) {
                    // When two SKUs share a key, the strictly cheaper one is kept; on equal price
                    // the first one stays.
                    productModel.skuItems[stringBuilder.toString()]?.run {
                        if (it.price < this.price) {
                            productModel.skuItems[stringBuilder.toString()] = it
                        }
                    } ?: run {
                        productModel.skuItems[stringBuilder.toString()] = it
                    }
                }
            }
        }
        with(allSkuSubset) {
            clear()
            putAll(SpecCombiner.buildSkuMap(productModel.skuItems))
        }
    }

    /**
     * Reorders the SKU's attributes into one slot per spec group, choosing the group whose option
     * id matches. Groups without a match stay null, and if two attributes hit one group the later
     * one wins. The result replaces specsCombineAttr, so index i then lines up with specGroups[i]
     * in the key loop.
     */
    private fun fillCombineAttr(specItemInfo: SkuSpecItemInfoBean) {
        val fullSkuAttr = arrayOfNulls<SpecOptionBean>(productModel.specGroups.size)
        if (specItemInfo.specsCombineAttr?.isEmpty() == false) {
            specItemInfo.specsCombineAttr?.forEach {
                for (i in 0 until productModel.specGroups.size) {
                    for (j in 0 until productModel.specGroups[i].options.size) {
                        if (it.id == productModel.specGroups[i].options[j].id) {
                            fullSkuAttr[i] = it
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        specItemInfo.specsCombineAttr = fullSkuAttr.asList() as List<SpecOptionBean>
    }

    /**
     * An option gets status 0 when its attributeMemberId, as a string, is a key in allSkuSubset;
     * otherwise it gets status 2.
     */
    fun updateStatus(list: List<ProductModel.SpecGroup>) {
        list.forEach {
            it.options.forEach {
                if (allSkuSubset[it.attributeMemberId.toString()] != null) {
                    it.status = 0
                } else {
                    it.status = 2
                }
            }
        }
    }

    fun clear() {
        productModel.clear()
        allSkuSubset.clear()
    }

    /**
     * Packs group and option index into one number, e.g. group 2 option 5 gives 205.
     * decodeOptionIndex recovers 5 via % 100, which holds while option indexes stay below 100.
     */
    fun encodeOptionId(groupIndex: Int, optionIndex: Int) = groupIndex * 100 + optionIndex

    fun decodeOptionIndex(encoded: Int) = encoded % 100

}
