/*
 * Expands each full SKU key into entries for every proper subset of its option codes, so a partial
 * selection can be looked up. buildSkuMap splits each key and asks combinations for the subsets in
 * their original order. Each subset is stored under the cheapest SKU that contains it.
 * combinations calls combinationFlags once per subset size.
 */
package mall.sku.cache

import android.text.TextUtils
import app.log.Logger
import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean

object SpecCombiner {
    fun buildSkuMap(initData: Map<String, SkuSpecItemInfoBean>): HashMap<String, SkuSpecItemInfoBean> {
        val outputData = HashMap<String, SkuSpecItemInfoBean>()
        initData.keys.forEach {
            val bean = initData[it]
            // For "0;101;202" the subsets are "0", "101", "202", "0;101", "0;202" and "101;202"; a
            // one-code key yields none.
            val s = it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            combinations(s)!!.forEachIndexed { _, strings ->
                putCheapest(outputData, strings, bean!!)
            }
            // The full key maps to its own SKU and is written after its subsets.
            outputData[TextUtils.join(";", s)] = bean!!
        }
        return outputData
    }

    /**
     * 计算从数组里取1到(数组长度-1)个元素为一组的所有组合
     * @param array 数组
     * @return 所有组合，数组为空时返回null
     */
    private fun combinations(array: Array<String>?): ArrayList<ArrayList<String>>? {
        if (array == null || array.isEmpty()) {
            return null
        }

        val totalNum = array.size

        val listData = arrayListOf<ArrayList<String>>()
        (1 until totalNum).forEach { thisSize ->
            val aaFlags = combinationFlags(totalNum, thisSize)
            aaFlags.forEachIndexed { j, result ->
                val listDataItem = arrayListOf<String>()
                result.forEachIndexed { i, it ->
                    if (it != null && it == 1) {
                        listDataItem.add(array[i])
                    }
                }
                listData.add(listDataItem)
            }
        }

        return listData
    }

    /**
     * 得到从M个元素中取N个的所有组合
     * @param M 数组大小
     * @param N 每组元素个数(N<M)
     * @return 每组的标识flag二维数组
     */
    private fun combinationFlags(M: Int, N: Int): ArrayList<Array<Int?>> {
        // N of zero yields no patterns; combinations only passes N from 1 to M-1.
        if (N <= 0) {
            return arrayListOf()
        }
        val result = arrayListOf<Array<Int?>>()

        val bs = arrayOfNulls<Int>(M)
        for (index in 0 until M) {
            bs[index] = if (index < N) 1 else 0
        }
        // Copies are stored because bs keeps being changed in place.
        result.add(bs.clone())

        // Walks every pattern of N ones in M slots, starting with the ones on the left. Each step
        // finds the first '10', slides the ones before it back to the start, turns the pair into
        // '01' and records a copy. It stops once the last N slots are all ones. For M=3, N=2 this
        // gives 110, 101, 011.
        var findNext = true
        while (findNext) {
            var count = 0 //记录当前查找到的1的个数
            for (index in 0 until M) {
                //find the first 10
                if (bs[index] != null && bs[index]!! == 1 && bs[index + 1] != null && bs[index + 1]!! == 0) {
                    for (i in 0 until index) {
                        bs[i] = if (i < count) 1 else 0
                    }

                    bs[index] = 0
                    bs[index + 1] = 1
                    result.add(bs.clone())

                    //later all ones.
                    val subStr = TextUtils.join("", bs).substring(M - N)
                    if (!subStr.contains("0")) {
                        findNext = false
                    }
                    break
                }
                if (bs[index] != null && bs[index]!! == 1) {
                    count++
                }
            }
        }
        return result
    }

    private fun putCheapest(outputData: HashMap<String, SkuSpecItemInfoBean>, it: java.util.ArrayList<String>, bean: SkuSpecItemInfoBean) {
        val key = TextUtils.join(";", it)
        Logger.debug("start->add->${key}->${bean.price}")
        // Ties keep the entry already stored; only a strictly lower price replaces it.
        if (outputData.keys.contains(key)) {
            if (outputData[key]!!.price > bean.price) {
                outputData[key] = bean
                Logger.debug("end->add->${key}->${bean.price}")
            } else {
                Logger.debug("end->noadd->${key}->${outputData[key]!!.price}")
            }


        } else {
            outputData[key] = bean
            Logger.debug("end->add->${key}->${bean.price}")
        }

    }

}
