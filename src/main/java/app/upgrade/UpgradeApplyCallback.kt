/*
 * Observer for the upgrade-success report that hands the optional CompositeDisposable to
 * BaseObserver; neither onFail nor onSuccess acts on the response.
 */
package app.upgrade

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.upgrade.UpdateAppImpl
import app.net.rx.BaseObserver

class UpgradeApplyCallback(
    private val updateApp: UpdateAppImpl,
    disposable: io.reactivex.disposables.CompositeDisposable?
) : BaseObserver<String>(disposable) {
    override fun onFail(response: BaseResponse<String>) {
    }

    override fun onSuccess(response: BaseResponse<String>) {
    }
}
