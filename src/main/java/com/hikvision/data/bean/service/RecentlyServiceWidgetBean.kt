package com.hikvision.data.bean.service

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 最近使用的服务组件
 * id: 组件ID
 * name: 组件名称
 * mark: 组件标识
 * iconBig  图标
 * iconSmall
 * isLogin: 是否登录
 * link    组件链接
 * isB2b:是否B2B
 * remark
 * updateTime 更新时间
 * isRecommend:是否推荐
 */
@Entity
class RecentlyServiceWidgetBean(
    @PrimaryKey(autoGenerate = true)
    var uid: Int,
    var id: Int,
    var  name: String?,
    var mark: String?,
    var iconBig: String?,
    var iconSmall: String?,
    var isLogin: Int,
    var link: String?,
    var isB2b: Int,
    var updateTime: Long,
    var remark: String?,
    var isRecommend: Int
){
    /**
     * Room ignores this constructor. uid 0 makes the autoGenerate key be assigned on insert, so a
     * value built here gets a new row each time it is inserted.
     */
    @Ignore constructor(
        id:Int ,
        name:String?,
        mark: String?,
        iconBig: String?,
        iconSmall: String?,
        isLogin: Int,
        link: String?,
        isB2b: Int,
        updateTime: Long,
        remark: String?,
        isRecommend: Int):this(0,id,name,mark,iconBig,iconSmall,isLogin,link,isB2b,updateTime,remark,isRecommend)

}
