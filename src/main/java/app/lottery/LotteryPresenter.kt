package app.lottery

import core.mvp.BasePresenterContract

/**
 * Marker contract binding the lottery presenter to LotteryView.
 */
interface LotteryPresenter : BasePresenterContract<LotteryView>
