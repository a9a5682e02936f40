/*
 * Confirms a cart deletion: closes the dialog, announces a cart change on the default EventBus,
 * asks the fragment's presenter to delete the chosen items and records the click with Sensors
 * Data.
 */
package app.cart.manage

import android.content.DialogInterface
import com.hikvision.product.bean.event.CartProductChangedEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus

internal class DeleteConfirmListener(private val presenter: CartFragment, private val selectedItems: ArrayList<Int>) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The event is posted before the delete request is made, and also when presenter.presenter
        // is null.
        EventBus.getDefault().post(CartProductChangedEvent())
        presenter.presenter?.deleteProducts(selectedItems)
        // Tracking runs last, after the dialog is already dismissed.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
