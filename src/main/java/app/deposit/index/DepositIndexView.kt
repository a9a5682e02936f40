package app.deposit.index

import app.mvp.BaseView
import com.hikvision.security.support.bean.DepositIndex

/**
 * 充值首页
 */
interface DepositIndexView : BaseView {

    /**
     * 展示充值首页
     */
    fun showDepositIndex(depositIndex: DepositIndex?)

    /**
     * 展示异常
     */
    fun showError(message: String?)
}
