/*
 * Turns paged voucher results into updates on the voucher list fragment. Three cases are told
 * apart by the fragment's state. On the first load (refreshing is true), the items are replaced
 * and the blocking dialog is closed. On a pull-to-refresh (currentPage is 0), the items are
 * replaced and the refresh animation ends. On later pages, items are appended and the footer is
 * set to loading or to load end.
 */
package grouppurchase.order

import androidx.lifecycle.Observer

import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean

import com.orhanobut.logger.Logger

class VoucherListObserver(private val fragment: VoucherListFragment) :
    Observer<Resource<PagingBaseBean<GroupPurchaseVoucherBean>>> {

    override fun onChanged(result: Resource<PagingBaseBean<GroupPurchaseVoucherBean>>?) {
        handleResult(result)
    }

    private fun handleResult(result: Resource<PagingBaseBean<GroupPurchaseVoucherBean>>?) {
        when (result) {
            is Resource.Success -> {
                val response = result.data
                // A success without rows gets the same cleanup as an error, minus the toast: the
                // dialog or spinner closes, or a retry button appears.
                if (response?.rows != null) {
                    val vouchers = response.rows
                    if (vouchers != null) {
                        if (fragment.refreshing) {
                            fragment.dismissLoading()
                            fragment.adapter.setItems(vouchers)
                            fragment.refreshing = false
                            // If the first page is also the last, the footer shows load end at
                            // once.
                            if (!response.hasMore()) {
                                fragment.adapter.showLoadEnd()
                            }
                        } else {
                            // With refreshing false, page 0 means the refresh handler reset the
                            // page, so this result is a pull-to-refresh.
                            if (fragment.currentPage == 0) {
                                fragment.listBinding.refreshLayout.refreshComplete()
                                fragment.adapter.setItems(vouchers)
                            } else {
                                // For example, with currentPage 2 and more pages left, the footer
                                // goes back to loading and the new rows are appended after the
                                // existing ones.
                                if (response.hasMore()) {
                                    fragment.adapter.showLoading()
                                } else {
                                    fragment.adapter.showLoadEnd()
                                }
                                fragment.adapter.addItems(vouchers)
                            }
                        }
                        // The next load-more request and the page-0 checks above both rely on this
                        // value from the response.
                        fragment.currentPage = response.currentPage
                    }
                } else {
                    if (fragment.refreshing) {
                        fragment.refreshing = false
                        fragment.dismissLoading()
                    } else {
                        if (fragment.currentPage == 0) {
                            fragment.listBinding.refreshLayout.refreshComplete()
                        } else {
                            fragment.adapter.showRetryButton()
                        }
                    }
                }
            }
            is Resource.Error -> {
                ToastUtils.showMessage(result.message)
                // After the toast, errors close whichever indicator the current case started: the
                // first-load dialog, the refresh header or the load-more footer.
                if (fragment.refreshing) {
                    fragment.refreshing = false
                    fragment.dismissLoading()
                } else {
                    if (fragment.currentPage == 0) {
                        fragment.listBinding.refreshLayout.refreshComplete()
                    } else {
                        fragment.adapter.showRetryButton()
                    }
                }
            }
            is Resource.Loading -> {
                Logger.d("RequestResult:Loading:${fragment.refreshing}")
                // Only the first load shows the dialog; refreshes and load-more use their own
                // indicators.
                if (fragment.refreshing) {
                    fragment.showLoading("加载中")
                }
            }
            null -> {
            }
        }
    }
}
