/*
 * Fetches the deposit index on the IO scheduler, delivers it on the main thread and hands the
 * result to DepositIndexCallback.
 */
package app.deposit.index

import app.deposit.DepositApi
import app.fragment.loading.LoadingDialog
import app.net.rx.RxSchedulers
import app.mvp.BasePresenter

/**
 * 充值首页 P 实现
 */
class DepositIndexPresenterImpl : BasePresenter<DepositIndexView>(), DepositIndexPresenter {
    fun loadIndex(showLoading: Boolean) {
        // Skipped unless the view is also a LoadingDialog.
        if (showLoading) {
            (getView() as? LoadingDialog)?.show()
        }

        DepositApi.getService().getBailHome()
                .compose(RxSchedulers.ioToMain())
                .subscribe(DepositIndexCallback(this, showLoading, disposable))
    }
}
