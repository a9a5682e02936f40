/*
 * Reads the price symbol string resource from the given confirm activity each time it is invoked.
 */
package app.order.confirm

import com.hikvision.aop.R
import com.hikvision.security.support.b2b.confirmorder.ui.BaseConfirmActivity

internal class PriceSymbolProvider(private val activity: BaseConfirmActivity<*, *>) :
    Function0<String> {
    override fun invoke(): String {
        return activity.getString(R.string.price_symbol)
    }
}
