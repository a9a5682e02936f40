/*
 * Handles the reply to a recommendation page request. A filled page is appended to
 * recommendProductList2, and the view gets the new page number. A missing or empty page sets
 * recommendEnded and reports currentPage + 1 with null rows. A failed request also sets
 * recommendEnded but calls the view's showDeleteResult.
 */
package app.cart.manage

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.CartRecommendProductBean

class RecommendPageCallback(
        private val presenter: CartPresenter,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<PagingBaseBean<CartRecommendProductBean>>(disposable) {

    override fun onFail(response: BaseResponse<PagingBaseBean<CartRecommendProductBean>>) {
        presenter.recommendEnded = true
        presenter.getView()?.showDeleteResult(presenter.currentPage + 1)
    }

    override fun onSuccess(response: BaseResponse<PagingBaseBean<CartRecommendProductBean>>) {
        val pagingBean = response.data
        if (pagingBean == null) {
            presenter.recommendEnded = true
            ToastUtils.show("系统繁忙，请稍后重试")
            presenter.getView()?.showRecommendProducts(presenter.currentPage + 1, null)
        } else {
            // Stops once currentPage times pageSize covers totalCount. For example, 2 x 10 against
            // 20 items.
            if (pagingBean.currentPage * pagingBean.pageSize >= pagingBean.totalCount) {
                presenter.recommendEnded = true
            }
            val beans = pagingBean.rows
            if (beans.isNullOrEmpty()) {
                presenter.recommendEnded = true
                if (!presenter.recommendEnded) {
                    ToastUtils.show("系统繁忙，请稍后重试")
                }
                presenter.getView()?.showRecommendProducts(presenter.currentPage + 1, null)
            } else {
                presenter.recommendProductList2.addAll(beans)
                // currentPage is advanced only after the rows are stored, so the view gets the
                // page just loaded.
                presenter.currentPage++
                presenter.getView()?.showRecommendProducts(presenter.currentPage, beans)
            }

        }
    }
}
