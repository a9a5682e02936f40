package com.hikvision.hikhome.bean

/**
 * Home list item; oldPrice and discountPrice are both kept so the list can show the markdown.
 */
class HomeListBean(
    val id: Int,//服务ID
    val title: String,//产品名字
    val image: String,//产品图片
    val oldPrice: Double,//原价
    val discountPrice: Double,//特价
    val vipDiscount: Int,//是否vip折扣
    val browserNum: Int,//浏览量
    val commentsNum: Int)//评论数
