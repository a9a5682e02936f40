/*
 * Name-to-service registry backed by a HashMap that is created on the first register or find call.
 */
package service.registry

/**
 * 服务管理器实现类
 */
class ServiceManagerImpl : ServiceTag {
    // 服务池（key: 服务名称，value: 服务实例）
    private val servicePool: Lazy<HashMap<String, Service>> = lazy(ServiceMapFactory)

    /**
     * 注册服务（内部实现）
     */
    fun register(serviceName: String, service: Service) {
        // Registering a name that already exists replaces the earlier service.
        servicePool.value[serviceName] = service
    }

    /**
     * 查找服务（内部实现）
     */
    fun find(serviceName: String): Service? {
        // An unknown name returns null.
        return if (servicePool.value.containsKey(serviceName)) {
            servicePool.value[serviceName]
        } else null
    }
}
