/*
 * Delivers the favorites index counts: on success the data goes to the presenter's view, and on
 * failure only the server message is toasted. Null data on success throws at the !!.
 */
package favorites.index

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.FavoritesIndexBean
import io.reactivex.disposables.CompositeDisposable

internal class IndexLoadCallback(
    private val presenter: FavoritesIndexPresenter,
    disposable: CompositeDisposable
) : BaseObserver<FavoritesIndexBean>(disposable) {

    override fun onFail(response: BaseResponse<FavoritesIndexBean>) {
        ToastUtils.showToast(response.message)
    }

    override fun onSuccess(response: BaseResponse<FavoritesIndexBean>) {
        presenter.accessView()?.showIndex(response.data!!)
    }

}
