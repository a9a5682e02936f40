package com.hikvision.security.support.demandpurchase.bean

/**
 * 区域响应实体类
 */
data class RegionBean(val id: Int ,val name: String ,val child: List<RegionBean>)
