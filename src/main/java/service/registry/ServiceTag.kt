package service.registry

// 服务管理器接口
interface ServiceTag
