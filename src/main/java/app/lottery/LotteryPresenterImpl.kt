/*
 * Keeps the lottery page counter and starts one list request for each nextPage or refresh. Each
 * request is answered through a new LotteryListCallback.
 */
package app.lottery

import app.shop.api.MallApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers.io

class LotteryPresenterImpl : BasePresenter<LotteryView>(), LotteryPresenter {
    /**
     * Starts at 1. refresh resets it to 1, and nextPage raises it before loading.
     */
    internal var pageNum = 1

    override fun nextPage() {
        ++pageNum
        loadLotteries()
    }

    override fun refresh() {
        pageNum = 1
        loadLotteries()
    }

    /**
     * The request takes no page argument. pageNum only sets the first-page flag that the callback
     * captures.
     */
    fun loadLotteries() {
        MallApi.getService().getLucking()
            .compose(io())
            .subscribe(LotteryListCallback(this, disposable))
    }

    // Lets the list callback reach the protected view
    internal fun currentView(): LotteryView? = view

}
