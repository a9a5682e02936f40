/*
 * Lazy initializer that returns ConfirmApiManager's shared API, so seckill requests use that same
 * instance.
 */
package app.order.confirm.presenter

import app.order.confirm.api.ConfirmApiManager

object SecKillApiProvider: () -> ConfirmApiManager.ConfirmApi {
    override fun invoke(): ConfirmApiManager.ConfirmApi {
        return ConfirmApiManager.api
    }
}
