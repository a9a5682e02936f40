/*
 * Each invoke returns the widget's createInputDialog result; nothing is cached, so every call
 * reaches the widget.
 */
package confirmorder.listener

import app.dialog.EditTextDialog
import com.hikvision.security.support.mall.buy.confirmorder.widget.SpecifiedDealerWidget

class DealerProvider(private val widget: SpecifiedDealerWidget) : Function0<EditTextDialog> {
    override fun invoke(): EditTextDialog {
        return widget.createInputDialog()
    }
}
