/*
 * Stores the picked service scene from the activity's serviceScenes list, using the first-column
 * index. It then refreshes the scene view and the submit button.
 */
package app.order.packageconfirm

import android.view.View
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

class ServiceSceneSelectListener(private val activity: PackageConfirmOrderActivity) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val serviceSceneList = activity.serviceScenes
        // serviceScenes must be non-null, and the index must be in range, when a pick arrives.
        activity.selectedScene = serviceSceneList!![options1]
        activity.updateSceneView()
        activity.refreshSubmitButton()
    }
}
