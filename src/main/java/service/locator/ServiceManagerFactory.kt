/*
 * Initializer for ServiceLocator's lazy manager; it creates a new ServiceManagerImpl when invoked.
 */
package service.locator

import service.registry.ServiceManagerImpl

object ServiceManagerFactory : () -> ServiceManagerImpl {
    override fun invoke(): ServiceManagerImpl = ServiceManagerImpl()
}
