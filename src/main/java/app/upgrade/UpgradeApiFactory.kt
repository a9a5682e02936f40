/*
 * Builds the UpgradeApi client via ServiceCreator, serving as UpgradeApiService's lazy
 * initializer.
 */
package app.upgrade

import app.net.ServiceCreator

object UpgradeApiFactory : Function0<UpgradeApiService.UpgradeApi> {
    override fun invoke(): UpgradeApiService.UpgradeApi {
        return ServiceCreator.create(UpgradeApiService.UpgradeApi::class.java)
    }
}
