/*
 * A function object that builds the confirm API through ServiceCreator and serves as the lazy
 * initializer for ConfirmApiManager.api.
 */
package app.order.confirm.api

import app.net.ServiceCreator

object ConfirmApiProvider : () -> ConfirmApiManager.ConfirmApi {
    override fun invoke(): ConfirmApiManager.ConfirmApi {
        return ServiceCreator.create(ConfirmApiManager.ConfirmApi::class.java)
    }
}
