/*
 * Function object that returns a new empty list on each call.
 */
package address.click

import com.dalsabex.address.bean.MerchantAddressBean

object MerchantHistoryFactory : () -> ArrayList<MerchantAddressBean> {
    override fun invoke(): ArrayList<MerchantAddressBean> {
        return arrayListOf()
    }
}
