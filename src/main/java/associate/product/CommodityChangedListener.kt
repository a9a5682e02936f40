/*
 * Receives Flutter events and logs every one of them, with its data map as JSON. Only the event
 * named "associateCommodityChanged" goes on to the view model.
 */
package associate.product

import android.text.TextUtils
import app.util.GsonUtil
import com.hikvision.ugc.associate.AssociateActivity
import com.orhanobut.logger.Logger
import com.idlefish.flutterboost.FlutterBoostPlugin

class CommodityChangedListener(private val activity: AssociateActivity) :
    FlutterBoostPlugin.EventListener {
    // 关联商品变更事件回调
    override fun onEvent(name: String?, data: MutableMap<Any?, Any?>?) {
        Logger.t("Robin").d("associateCommodityChanged-> name: " + name + ", data: " + GsonUtil.toJson(data))
        when {
            TextUtils.equals(name, "associateCommodityChanged") -> {
                // Only the string form of the map's "data" entry is passed on. A missing entry
                // passes null, which saveProducts ignores. A null map throws here.
                activity.vm.saveProducts(data!!["data"]?.toString())
            }
        }
    }
}
