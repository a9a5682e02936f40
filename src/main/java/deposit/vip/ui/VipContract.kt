/*
 * Presenter contract bound to the deposit screen's view type.
 */
package deposit.vip.ui

import app.mvp.BasePresenterContract

interface VipContract : BasePresenterContract<DepositView>
