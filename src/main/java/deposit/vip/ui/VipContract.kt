package deposit.vip.ui

import app.common.base.mvp.BasePresenterContract

/**
 * Ties the presenter contract to DepositView, which the fragment implements.
 */
interface VipContract : BasePresenterContract<DepositView>
