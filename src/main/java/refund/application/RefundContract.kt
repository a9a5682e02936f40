package refund.application

import app.mvp.BasePresenterContract

/*
 * 功能：申请表契约
 */
interface RefundContract : BasePresenterContract<RefundView>
