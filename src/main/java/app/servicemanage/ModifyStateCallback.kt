/*
 * Handles the reply to saveMyApps. When the response carries a Boolean, that value becomes the
 * global FeatureFlags.enabled setting. The attached view, EventBus subscribers and the Flutter
 * side are then each told that my apps changed. A response with null data changes nothing and
 * notifies no one.
 */
package app.servicemanage

import app.net.rx.BaseObserver
import app.ui.callbacks.FeatureFlags
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.MyServiceUpdateEvent
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import com.idlefish.flutterboost.FlutterBoost

class ModifyStateCallback(private val presenter: ServiceManagePresenterImpl, disposable: CompositeDisposable) : BaseObserver<Boolean>(disposable) {
    override fun onSuccess(response: BaseResponse<Boolean>) {
        response.data?.let {
            FeatureFlags.enabled = it
            presenter.attachedView()?.onMyAppsUpdated()
            EventBus.getDefault().post(MyServiceUpdateEvent())
            // Flutter listeners get the event homeStateChanged with changeModule set to
            // diamond_my_app.
            FlutterBoost.instance().channel().sendEvent("homeStateChanged",
                    hashMapOf(Pair("changeModule", "diamond_my_app")))
        }
    }

    override fun onFail(response: BaseResponse<Boolean>) {
    }
}
