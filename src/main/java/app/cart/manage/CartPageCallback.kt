/*
 * Handles the reply to one cart product page request from CartPresenter.loadProductPage. Each
 * outcome reaches the view with the page number of the request, so page 0 still marks a refresh. A
 * failure or missing data sets productEnded and calls showCartCount. Empty rows also set
 * productEnded. A filled page goes into the presenter's list before the view sees it.
 */
package app.cart.manage

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.CartProductBean

class CartPageCallback(
        /**presenter*/
        private val presenter: CartPresenter,
        private val page: Int,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<PagingBaseBean<CartProductBean>>(disposable) {

    override fun onFail(response: BaseResponse<PagingBaseBean<CartProductBean>>) {
        presenter.productEnded = true
        // Code -999 gets a fixed busy message instead of the server's text.
        if (response.code == -999) {
            ToastUtils.show("系统繁忙，请稍后重试")
        } else {
            ToastUtils.show(response.message)
        }
        presenter.getView()?.showCartCount(page)
    }

    override fun onSuccess(response: BaseResponse<PagingBaseBean<CartProductBean>>) {
        val pagingBean = response.data
        if (pagingBean == null) {
            presenter.productEnded = true
            ToastUtils.show("系统繁忙，请稍后重试")
            presenter.getView()?.showCartCount(page)
        } else {
            // Marks the list finished once the pages seen cover the total. For example, page 3 of
            // size 10 against 25 items gives 30 >= 25.
            if (pagingBean.currentPage * pagingBean.pageSize >= pagingBean.totalCount) {
                presenter.productEnded = true
            }
            val beans = pagingBean.rows
            if (beans.isNullOrEmpty()) {
                presenter.productEnded = true
                presenter.getView()?.showCartProducts(page, pagingBean.rows)
            } else {
                // addProducts also adds to the presenter's validCount.
                presenter.addProducts(beans)
                // nextPage is the last page loaded (the refresh, page 0, loaded page 1): the next
                // load-more asks for the one after it. An empty or failed page leaves it unchanged.
                presenter.nextPage = maxOf(page, 1)
                presenter.getView()?.showCartProducts(page, beans)
            }
        }
    }

}
