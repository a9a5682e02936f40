/*
 * Returns the widget's addressView on each call, read when invoked rather than when constructed.
 */
package app.grouppurchase.ui2

import android.view.View
import com.hikvision.grouppurchase.widget.OrderAddressWidget

class AddressSecondaryViewGetter(val widget: OrderAddressWidget) : () -> View {
    override fun invoke(): View {
        return widget.addressView
    }
}
