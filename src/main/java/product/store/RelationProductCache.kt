/*
 * Keeps related products in one process-wide in-memory list; getRelationProducts returns that same
 * mutable list for callers to fill and read.
 */
package product.store

import android.text.TextUtils
import com.hikvision.data.bean.RelationProductBean

object RelationProductCache {


    private val relationProducts: MutableList<RelationProductBean> = ArrayList()

    /**
     * 清除关联产品缓存
     */
    fun clear() {
        relationProducts.clear()
    }

    /**
     * 获取关联产品
     */
    fun getRelationProducts() = relationProducts

    fun removeBySpuNo(spuNo: String) {
        val size = relationProducts.size
        for (i in 0 until size) {
            val item = relationProducts[i]
            if (TextUtils.equals(item.spuNo, spuNo)) {
                relationProducts.removeAt(i)
                // Removes only the first match; the break also stops the loop from indexing past
                // the end of the list that just shrank.
                break
            }
        }
    }


}
