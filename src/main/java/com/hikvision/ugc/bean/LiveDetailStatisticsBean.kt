package com.hikvision.ugc.bean

/**
 * @Description:直播统计详情
 */
class LiveDetailStatisticsBean(
    val pageViewCount: Int = 0,      //访客浏览数
    val likeCount: Int = 0,          //点赞数
    val pageDownloadCount: Int = 0,  //访客下载数
    val favouriteCount: Int = 0,     //收藏数
    val commentCount: Int = 0,       //评论数
    val userViewCount: Int = 0,      //用户浏览数
    val userDownloadCount: Int = 0,  //用户下载数
    val shareCount: Int = 0          //分享数
) {
}
