/*
 * Screen callbacks that receive a loaded lottery page or an error, each flagged for page one.
 */
package app.lottery

import com.hikvision.b2b.bean.LotteryBean
import app.mvp.BaseView

interface LotteryView : BaseView {
    fun showLotteries(refresh: Boolean, lotteries: List<LotteryBean>)
    fun showError(isFirstPage: Boolean, errMsg: String?)
}
