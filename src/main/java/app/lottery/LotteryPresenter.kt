package app.lottery

import app.mvp.BasePresenterContract

/**
 * Marker contract binding the lottery presenter to LotteryView.
 */
interface LotteryPresenter : BasePresenterContract<LotteryView>
