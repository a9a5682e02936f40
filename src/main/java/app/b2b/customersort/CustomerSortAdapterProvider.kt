/*
 * Builds a new CustomerSortAdapter on each call, using the given activity as its Context.
 */
package app.b2b.customersort

import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity

/**
 * Provider：创建 CustomerSortAdapter
 */
class CustomerSortAdapterProvider(private val activity: CustomerSortActivity) : () -> CustomerSortAdapter {
    override fun invoke(): CustomerSortAdapter {
        return CustomerSortAdapter(activity)
    }
}
