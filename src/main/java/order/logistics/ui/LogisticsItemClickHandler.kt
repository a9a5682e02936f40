/*
 * Routes clicks from logistics record rows to actions on the owning activity. It chooses the
 * action by the clicked view's id and reads the record at the given position from the activity's
 * data list.
 */
package order.logistics.ui

import android.content.Intent
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.R
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity
import com.hikvision.b2b.order.logistics.TracesLogisticsProductActivity

class LogisticsItemClickHandler(
    private val activity: TracesLogisticsActivity
) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        handleItemClick(view, position)
    }

    fun handleItemClick(v: View, position: Int) {
        when (v.id) {
            R.id.tvContact -> {
                val logisticsPhone = activity.data[position].logisticsPhone
                // A null or empty phone shows a toast instead of the call dialog, so
                // showCallDialog is only reached with a non-empty number.
                if (logisticsPhone.isNullOrEmpty()) {
                    ToastUtils.show("暂无联系方式")
                } else {
                    activity.showCallDialog(phoneNum = activity.data[position].logisticsPhone!!)
                }
            }

            R.id.tvTake -> {
                activity.showConfirmReceiptDialog(
                    activity.intent.getStringExtra("order_id"),
                    activity.data[position].logisticsId!!
                )
                // Records which row's receipt dialog is open; this runs after
                // showConfirmReceiptDialog returns.
                activity.selectedPosition = position
            }

            else -> {
                // Any other id, including the row's root view, opens the product screen with that
                // record's item list under the logistics_record_key extra.
                val intent = Intent(activity, TracesLogisticsProductActivity::class.java)
                intent.putExtra(
                    "logistics_record_key",
                    activity.data[position].logisticsItemList
                )
                activity.startActivity(intent)
            }
        }
    }
}
