/*
 * Sends the seckill confirm request and delivers its result to SecKillView through
 * SecKillCallback.
 */
package app.order.confirm.presenter

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class SecKillPresenterImpl : BasePresenter<SecKillView>(), SecKillPresenter {

    /**
     * The first access triggers SecKillApiProvider, which returns the shared confirm API.
     */
    val api by lazy(SecKillApiProvider)

    //秒杀商品的确认提交
    fun confirmSecKill(id: Int, secNum: Int) {
        api.secKillConfirm(id, secNum)
                .compose(RxSchedulers.transformer())
                .subscribe(SecKillCallback(this, disposable))
    }
}
