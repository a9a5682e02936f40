/*
 * Room entity for one service app entry, whose table key is the generated uid rather than the id
 * field. Room builds rows through the full constructor, which includes uid. The @Ignore
 * constructor leaves uid at 0, so rows made with it get a fresh key when inserted.
 */
package com.hikvision.data.bean.service

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class MyServiceAppBean {

    /**
     * Left at 0, Room assigns the next key on insert, so id may repeat across rows.
     */
    @PrimaryKey(autoGenerate = true)
    var uid = 0

    var id: Int = 0

    var name: String? = ""

    /**
     * Only the no-argument constructor keeps this default of "more".
     */
    var mark: String? = "more"

    var iconBig: String? = ""

    var iconSmall: String? = ""

    var needLogin: Int = 0

    var linkUrl: String? = ""//链接地址

    var actionType: Int = 0

    var recommend: Int = 0

    constructor(
        uid: Int,
        id: Int,
        name: String?,
        mark: String?,
        iconBig: String?,
        iconSmall: String?,
        needLogin: Int,
        link: String?,
        actionType: Int,
        recommend: Int
    ) {
        this.uid = uid
        this.id = id
        this.name = name
        this.mark = mark
        this.iconBig = iconBig
        this.iconSmall = iconSmall
        this.needLogin = needLogin
        // The parameter named link is stored in linkUrl.
        this.linkUrl = link
        this.actionType = actionType
        this.recommend = recommend
    }

    constructor()

    /**
     * Room skips this constructor and uses the one that takes uid.
     */
    @Ignore
    constructor(
        id: Int,
        name: String?,
        mark: String?,
        iconBig: String?,
        iconSmall: String?,
        needLogin: Int,
        link: String?,
        actionType: Int,
        recommend: Int
    ) {
        this.id = id
        this.name = name
        this.mark = mark
        this.iconBig = iconBig
        this.iconSmall = iconSmall
        this.needLogin = needLogin
        this.linkUrl = link
        this.actionType = actionType
        this.recommend = recommend
    }
}
