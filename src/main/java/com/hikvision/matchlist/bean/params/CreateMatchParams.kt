package com.hikvision.matchlist.bean.params

import com.hikvision.matchlist.bean.MatchProductBean

/**
 * 创建配单请求参数
 */
class CreateMatchParams(
    val name: String,
    val designCompany: String,
    val remark: String? = null,
    val amount: Double = 0.00,
    val preferential: Double = 0.00,
    val productLists: List<MatchProductBean>
)
