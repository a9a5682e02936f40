/*
 * Observes the credential request for CredentialPresenterImpl. On success it stores the returned
 * data on the presenter and tells the view to show it. On failure it shows a network toast and the
 * view's error state.
 */
package app.mine.credential

import app.ui.callbacks.toast.ToastUtils
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.mine.cretential.CredentialInfo
import io.reactivex.disposables.CompositeDisposable

internal class CredentialCallback(
    private val presenter: CredentialPresenterImpl,
    disposable: CompositeDisposable
) : BaseObserver<CredentialInfo>(disposable) {

    override fun onFail(response: BaseResponse<CredentialInfo>) {
        ToastUtils.show("电子授权牌获取失败，请检查您的网络")
        CredentialPresenterImpl.getAttachedView(presenter)?.showLoadError()
    }

    override fun onSuccess(response: BaseResponse<CredentialInfo>) {
        // The data is stored before showCredential so that the view can read it from the
        // presenter.
        presenter.credentialInfo = response.data
        CredentialPresenterImpl.getAttachedView(presenter)?.showCredential()
    }
}
