/*
 * Contract for registered services; ServiceLocator calls start whenever isStarted returns false.
 */
package service.registry

interface Service {
    companion object ServiceHolder

    fun start()

    fun isStarted():Boolean
}
