/*
 * Handles a row picked in the certificate type list. It shows a toast with the chosen label and
 * passes the row index to vm2.setCertType.
 */
package app.apply.submit

import app.ui.callbacks.toast.ToastUtils
import app.dialog.ListDialog
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class PickListener(private val activity: ApplySubmitV2Activity) : ListDialog.ItemClickListener {
    override fun onItemClick(position: Int) {
        ToastUtils.showSelected(activity.certTypes[position])
        activity.vm2.setCertType(position)
    }
}
