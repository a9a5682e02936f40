/*
 * Returns the widget's addressNotAvailableView on each call, read when invoked rather than when
 * constructed.
 */
package app.grouppurchase.ui2

import android.view.View
import com.hikvision.grouppurchase.widget.OrderAddressWidget

class AddressViewGetter(val widget: OrderAddressWidget) : () -> View {
    override fun invoke(): View {
        return widget.addressNotAvailableView
    }
}
