package com.hikvision.matchlist.bean.params

import com.google.gson.annotations.SerializedName
import com.hikvision.matchlist.bean.MatchProductBean

/**
 * 批量添加产品到已存在的配单
 * */
class AddProductToHistoryMatchParams(
    @SerializedName("id") val matchId: Int,// 配单ID
    @SerializedName("productSaveDTOS") val productList: List<MatchProductBean>
)
