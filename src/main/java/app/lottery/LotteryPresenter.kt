package app.lottery

import app.mvp.BasePresenterContract

/**
 * Contract binding the lottery presenter to LotteryView, with its paging calls.
 */
interface LotteryPresenter : BasePresenterContract<LotteryView> {
    fun nextPage()
    fun refresh()
}
