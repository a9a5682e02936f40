package com.hikvision.b2b.bean

//满送商品
data class BrisaRelBean(val task: Task, val orders: Orders)
