/*
 * Creates the empty HashMap that ServiceManagerImpl uses as its lazily built service pool.
 */
package service.registry

// 服务池懒加载工厂
object ServiceMapFactory : () -> HashMap<String, Service> {
    override fun invoke(): HashMap<String, Service> = HashMap()
}
