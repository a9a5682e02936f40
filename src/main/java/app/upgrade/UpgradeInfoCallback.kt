/*
 * Handles the upgrade-check response. On failure, updateApp's optional listener gets false and the
 * UpdatePrompt gets the server message. On success, the listener learns whether the server version
 * is newer.
 */
package app.upgrade

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.aop.R
import com.hikvision.security.support.bean.AppUpgradeInfo
import com.hikvision.security.support.upgrade.UpdateAppImpl
import app.net.rx.BaseObserver
import app.device.AppInfo
import app.update.core.UpdatePrompt

class UpgradeInfoCallback(
    private val updateApp: UpdateAppImpl,
    private val callback: UpdatePrompt,
    disposable: io.reactivex.disposables.CompositeDisposable?
) : BaseObserver<AppUpgradeInfo>(disposable) {
    override fun onFail(response: BaseResponse<AppUpgradeInfo>) {
        updateApp.listener?.onDismissed(false)
        callback.onError(response.message)
    }

    override fun onSuccess(response: BaseResponse<AppUpgradeInfo>) {
        // For example, installed 41 against server 42 gives true, while equal codes or missing
        // data give false.
        updateApp.listener?.onDismissed(
            null != response.data
                && AppInfo.getVersionCode() < response.data!!.versionCode
        )
        // With forceUpdate set, the prompt is skipped even though the listener may already have
        // been told true.
        if (response.data != null && !updateApp.forceUpdate) {
            val info = response.data!!
            if (AppInfo.getVersionCode() < info.versionCode) {
                callback.onUpdateFound(
                    info.versionName,
                    info.apkUrl,
                    info.changeLog,
                    R.drawable.icon_app_logo,
                    info.shouldForceUpgrade,
                    info.id
                )
            }
        }
    }
}
