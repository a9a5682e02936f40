/*
 * RxJava observer that sets wxUserResult to each WXUser, or to null on error, and adds its
 * subscription to the view model's mDisposable.
 */
package app.account.login

import com.hikvision.data.bean.account.WXUser
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class WXUserObserver(private val presenter: LoginViewModel) : Observer<WXUser> {
    override fun onNext(t: WXUser) {
        presenter.wxUserResult.value = t
    }

    override fun onError(e: Throwable) {
        presenter.wxUserResult.value = null
    }

    override fun onSubscribe(d: Disposable) {
        presenter.mDisposable.add(d)
    }

    override fun onComplete() {
    }
}
