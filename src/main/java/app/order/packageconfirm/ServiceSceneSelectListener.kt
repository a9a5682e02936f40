package app.order.packageconfirm

import android.view.View
import base.ui.callbacks.picker.listener.OptionSelectListener
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

class ServiceSceneSelectListener(private val activity: PackageConfirmOrderActivity) : OptionSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val serviceSceneList = activity.serviceSceneList
        // Assumes the scene list is already loaded; a null list throws here, and options1 must
        // index into it.
        activity.setSelectedScene(serviceSceneList!![options1])
        activity.refreshSceneOn()
        activity.refreshSubmitButtonOn()
    }
}
