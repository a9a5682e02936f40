/*
 * Opens the product list screen from the detail activity, passing the view model's current step
 * index and the loaded detail's product list as intent extras.
 */
package grouppurchase.order

import android.content.Intent
import android.view.View

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductListClickListener(
    val activity: GroupPurchaseDetailActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val intent = Intent(activity, GroupPurchaseProductActivity::class.java)
        intent.putExtra("current_step", activity.vm.stepIndex.get())
        val detail = activity.vm.detail.get()
        // If no detail has loaded yet, the product_list extra is stored as null, and the receiving
        // screen gets no list.
        intent.putParcelableArrayListExtra("product_list", detail?.productList)
        activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
