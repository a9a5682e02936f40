package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Reports whether the product can be bought back to the attached view.
 */
class ProductCanBuyCallback(
    private val presenter: ScenePresenter,
    private val itemId: Int,
    disposable: CompositeDisposable
) : BaseObserver<String>(disposable) {

    override fun onFail(response: BaseResponse<String>) {
        presenter.getView()?.showProductUnauthorized()
    }

    override fun onSuccess(response: BaseResponse<String>) {
        // The server reports a buyable product as the string "true" in the data field; any other
        // value counts as not buyable.
        if ("true" == response.data) {
            presenter.getView()?.openProductDetail(itemId)
        } else {
            presenter.getView()?.showProductUnauthorized()
        }
    }
}
