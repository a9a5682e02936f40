/*
 * Holds an in-memory list of merchant addresses that is created on first access and lets a caller
 * copy a stored entry's fields onto a matching address.
 */
package address.click

import com.dalsabex.address.bean.MerchantAddressBean

object MerchantHistoryManager {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so the factory runs once and every
     * later read returns that same list.
     */
    private val merchantHistoryLazy = lazy(MerchantHistoryFactory)
    val merchantHistory get() = merchantHistoryLazy.value

    // 历史中有相同地址时，用历史记录的各字段覆盖传入的地址
    fun fillFromHistory(addressBean: MerchantAddressBean) {
        // Matching uses MerchantAddressBean's equals, and indexOf takes the first equal entry.
        if (merchantHistory.contains(addressBean)) {
            val indexOf = merchantHistory.indexOf(addressBean)
            val beanHis = merchantHistory[indexOf]
            addressBean.consignee = beanHis.consignee
            addressBean.phone = beanHis.phone
            addressBean.provinces = beanHis.provinces
            addressBean.city = beanHis.city
            addressBean.area = beanHis.area
            addressBean.detailAddress = beanHis.detailAddress
        }
    }

    fun hasHistory(): Boolean {
        return merchantHistory.size > 0
    }

    fun clearHistory() {
        merchantHistory.clear()
    }
}
