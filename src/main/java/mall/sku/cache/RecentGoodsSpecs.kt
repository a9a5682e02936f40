/*
 * Keeps a process-wide list of at most five goods spec beans, ordered by recency. addRecent moves
 * a bean already present to the newest end, or appends a new one. findByGoodsId searches from
 * newest to oldest.
 */
package mall.sku.cache

import com.hikvision.security.support.mall.buy.sku.bean.GoodsAllSpecsBean
import java.util.LinkedList

object RecentGoodsSpecs {
    private val mGoodsSpecDataList by lazy { LinkedList<GoodsAllSpecsBean>() }

    fun addRecent(goodSpecData: GoodsAllSpecsBean) {
        if (mGoodsSpecDataList.contains(goodSpecData)) {
            mGoodsSpecDataList.remove(goodSpecData)
            mGoodsSpecDataList.add(goodSpecData)
        } else {
            mGoodsSpecDataList.run {
                // At five entries the oldest entry, at the head, is dropped before appending.
                if (size >= 5) {
                    removeFirst()
                }
                add(goodSpecData)
            }
        }
    }

    fun findByGoodsId(goodsId: Int): GoodsAllSpecsBean? {
        for (i in (0 until mGoodsSpecDataList.size).reversed()) {
            if (mGoodsSpecDataList[i].goodsId != null && mGoodsSpecDataList[i].goodsId == goodsId) {
                return mGoodsSpecDataList[i]
            }
        }
        return null
    }
}
