package com.hikvision.hikhome.bean

/**
 * Sign-in check result: whether the user takes part in the activity and in sign-in.
 */
class B2bCheckSignBean(
    val inAction: Boolean,//是否参加活动
    val inSign: Boolean,//是否参加签到
    val type: Int//类型
)
