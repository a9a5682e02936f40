/*
 * Reads the invoicePrice extra from the activity's launch intent, giving 0.0 when the extra is
 * absent.
 */
package invoiceinfo

import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity

class InvoicePriceProvider(private val activity: InvoiceInfoFillActivity) : Function0<Double> {
    override fun invoke(): Double {
        return activity.intent.getDoubleExtra("invoicePrice", 0.0)
    }
}
