package com.hikvision.data.bean

/**
 * 服务对应商品
 */
    data class RelationProductBean(
        val spuNo: String,  //商品编号
        val spuName: String?, //商品名称
        val spuModel: String?, //商品型号
        val mainPic: String? //主图
    )
