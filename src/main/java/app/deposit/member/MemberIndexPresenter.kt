/*
 * Requests the deposit payment status and lets DepositStatusCallback update the view on the main
 * thread.
 */
package app.deposit.member

import app.deposit.DepositApi
import app.net.rx.RxSchedulers
import app.mvp.BasePresenter

/**
 * 会员模块 Presenter
 */
class MemberIndexPresenter : BasePresenter<MemberIndexView>(), MemberIndexPresenter2 {

    /**
     * 请求保证金缴纳结果
     */
    fun requestDepositStatus() {
        // No loading is shown here, though the callback dismisses one.
        DepositApi.getService().queryDepositStatus()
                .compose(RxSchedulers.ioToMain()).subscribe(DepositStatusCallback(this, disposable))
    }
}
