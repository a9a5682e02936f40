/*
 * Returns whatever the activity's resolveInvoiceType gives, fetched anew on every invoke.
 */
package invoiceinfo

import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity

class InvoiceTextProvider(private val activity: InvoiceInfoFillActivity) : Function0<String> {
    override fun invoke(): String {
        return activity.resolveInvoiceType()
    }
}
