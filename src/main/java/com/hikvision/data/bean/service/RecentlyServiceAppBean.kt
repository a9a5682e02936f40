/*
 * Room entity recording a recently used service app, with the same fields as the service app entry
 * plus an updateTime stamp. The table key is the generated uid. Room uses the constructor that
 * includes uid. The @Ignore one leaves uid at 0 so a new key is generated.
 */
package com.hikvision.data.bean.service

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class RecentlyServiceAppBean {

    @PrimaryKey(autoGenerate = true)
    var uid = 0

    var id: Int = 0

    var name: String? = ""

    var actionType: Int = 0

    var iconBig: String? = ""

    var iconSmall: String? = ""

    var needLogin: Int = 0

    var linkUrl: String? = ""//link url

    /**
     * Holds the creation time in milliseconds unless a constructor overwrites it.
     */
    var updateTime: Long = System.currentTimeMillis()

    var mark: String? = ""

    var recommend: Int = 0

    constructor()

    constructor(
        uid: Int,
        id: Int,
        name: String?,
        mark: String?,
        iconBig: String?,
        iconSmall: String?,
        isLogin: Int,
        link: String?,
        updateTime: Long,
        actionType: Int,
        isRecommend: Int
    ) {
        this.uid = uid
        this.id = id
        this.name = name
        this.actionType = actionType
        this.iconBig = iconBig
        this.iconSmall = iconSmall
        // The parameter isLogin is stored in needLogin, and isRecommend in recommend below.
        this.needLogin = isLogin
        this.linkUrl = link
        this.updateTime = updateTime
        this.mark = mark
        this.recommend = isRecommend
    }

    /**
     * Hidden from Room. uid stays 0, so inserting an object built here creates a new row rather
     * than replacing an existing one.
     */
    @Ignore
    constructor(
        id: Int,
        name: String?,
        mark: String?,
        iconBig: String?,
        iconSmall: String?,
        isLogin: Int,
        link: String?,
        updateTime: Long,
        actionType: Int,
        isRecommend: Int
    ) {
        this.id = id
        this.name = name
        this.mark = mark
        this.iconBig = iconBig
        this.iconSmall = iconSmall
        this.needLogin = isLogin
        this.linkUrl = link
        this.updateTime = updateTime
        this.actionType = actionType
        this.recommend = isRecommend
    }
}
