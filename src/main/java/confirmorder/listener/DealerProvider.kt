package confirmorder.listener

import app.dialog.ConfirmCallback
import com.hikvision.security.support.mall.buy.confirmorder.widget.SpecifiedDealerWidget

/**
 * Lazily builds the dealer dialog callback for the widget each time it is invoked.
 */
class DealerProvider(private val widget: SpecifiedDealerWidget) : Function0<ConfirmCallback> {
    override fun invoke(): ConfirmCallback {
        return widget.createInputDialog()
    }
}
