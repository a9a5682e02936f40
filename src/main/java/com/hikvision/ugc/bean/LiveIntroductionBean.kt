package com.hikvision.ugc.bean

/**
 * @Description:直播简介
 */
data class LiveIntroductionBean(
    val description: String?= null  //直播简介
) {
}
