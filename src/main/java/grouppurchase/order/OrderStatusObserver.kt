/*
 * Switches the order screen's layout for each group purchase status it receives. It sets the
 * header title, bottom button, association block, action-message block and status banner. Null
 * values are ignored.
 */
package grouppurchase.order

import android.view.View
import androidx.lifecycle.Observer
import app.ui.view.setVisibility
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

class OrderStatusObserver(private val activity: GroupPurchaseOrderActivity) : Observer<GroupPurchaseOrderStatus> {
    override fun onChanged(data: GroupPurchaseOrderStatus?) {
        data ?: return
        // Any status without its own branch here falls to the empty else branch, so the screen
        // keeps its previous layout.
        when (data) {
            // Confirm state: the bottom button is shown and both info blocks are hidden. The
            // status line has an empty description.
            GroupPurchaseOrderStatus.GROUPMAKESURE -> {
                activity.binder.apply {
                    appHeader.setTitle(activity.getString(R.string.group_purchase_makesure))
                    setVisibility(flBottomBtn, View.VISIBLE)
                    setVisibility(includeAssociation.root, View.GONE)
                    setVisibility(includeActionMsg.root, View.GONE)
                }
                activity.showOrderStatus(activity.getString(R.string.group_purchase_makesuregroup), "", R.drawable.icon_group_makesure)
                // The arrow is INVISIBLE rather than GONE, so it still takes up its space in the
                // row.
                setVisibility(activity.binder.includeAction.rightArrow, View.INVISIBLE)
                setVisibility(activity.binder.includeActionMsg.row, View.GONE)
            }
            // Grouping in progress: the button is hidden and the action-message block is shown.
            // The message row inside it stays hidden.
            GroupPurchaseOrderStatus.GROUPING -> {
                activity.binder.apply {
                    appHeader.setTitle(activity.getString(R.string.group_purchase_voucher_list_title))
                    setVisibility(flBottomBtn, View.GONE)
                    setVisibility(includeAssociation.root, View.GONE)
                    setVisibility(includeActionMsg.root, View.VISIBLE)
                }
                activity.showOrderStatus(activity.getString(R.string.group_purchase_wait), activity.getString(R.string.group_purchase_ing), R.drawable.icon_group_waiting)
                setVisibility(activity.binder.includeActionMsg.row, View.GONE)
            }
            // Grouped: the association block, action-message block and its row are all shown. The
            // banner shows success with a prompt to find the order.
            GroupPurchaseOrderStatus.GROUPED -> {
                activity.binder.apply {
                    appHeader.setTitle(activity.getString(R.string.group_purchase_voucher_list_title))
                    setVisibility(flBottomBtn, View.GONE)
                    setVisibility(includeAssociation.root, View.VISIBLE)
                    setVisibility(includeActionMsg.root, View.VISIBLE)
                }
                activity.showOrderStatus(activity.getString(R.string.group_purchase_success), activity.getString(R.string.group_purchase_find_order), R.drawable.icon_group_success)
                // Setting the row visibility in every branch matters because the same observer can
                // see several statuses on one screen. A branch that did not set it would keep the
                // previous status's row.
                setVisibility(activity.binder.includeActionMsg.row, View.VISIBLE)
            }
            else -> {
            }
        }
    }
}
