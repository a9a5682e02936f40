/*
 * Holds the details of one live room, filled by Gson through the SerializedName mappings, and
 * carries it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the same fields in the same order, because a Parcel is read back strictly in
 * sequence. statistics, currentUsername and currentUserAvatar are never written, so they are
 * always null on a copy rebuilt from a Parcel. The three helper methods turn the raw integer
 * status codes into booleans.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 直播间详情
 */
data class LiveDetailBean(
    /* 直播id */
    var contentId: Long,
    /* 直播间标题 */
    var title: String = "",

    /* 主播 - 用户userId */
    var userId: String?,
    /* 用户昵称 */
    var name: String?,
    /* 用户头像 */
    var userAvatar: String?,
    /* 用户头衔 */
    var userTitle: String?,
    /* 粉丝数 */
    @SerializedName("fans")
    var fansCount: Int = 0,

    /* 直播预告开始时间 */
    var noticeStartTime: String?,
    /* 直播预告结束时间 */
    var noticeEndTime: String?,
    /* 直播状态 */
    var liveStatus: Int,
    /* 封面 */
    var cover: String?,
    /* 描述 */
    var content: String?,
    /* 接入类型，0:medooze会议，1:媒体服务器直播 */
    var accessType: Int = 0,

    /* 推流开始时间 */
    var startTime: String?,
    /* 推流结束时间 */
    var endTime: String?,
    /* 直播时长 */
    var videoDuration: Long?,
    /* 分享直播链接 */
    var liveShareUrl: String?,
    /* 直播播放地址 */
    @SerializedName("playHls")
    var playUrl: String?,

    /* 是否点赞过(点赞操作返回值0为操作成功，返回值1为不成功) */
    var likeStatus: Int? = 1,
    /* 是否认证 1：是，其他：否 */
    var isOfficial: Int? = 0,
    /* 是否关注 */
    var focusStatus: Int? = 0,
    /* 主播禁言状态:1:未禁言 0:已禁言 */
    @SerializedName("userMessageStatus")
    var userMutedStatus: Int? = 1,
    /* 房间禁言状态:1:未禁言 0:已禁言 */
    @SerializedName("messageStatus")
    var roomMutedStatus: Int? = 1,
    /* 其他数据 */
    val statistics: LiveDetailStatisticsBean? = null,
    /* 是否为专属直播室（true:专属，false：非专属） */
    @SerializedName("whitelistUser")
    val accessRight: Boolean? = true,
    val currentUsername: String? = null,
    val currentUserAvatar: String? = null,
) : Parcelable {

    /**
     * Reads each field back in exactly the order writeToParcel wrote it. The !! on title holds
     * because title is non-null when written. The nullable numbers and accessRight come back
     * through readValue, and the as? casts give null where null was written. The three unwritten
     * fields are filled with null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        null,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        null,
        null
    ) {
    }

    /**
     * 是否关注
     */
    fun hasFollow(): Boolean {
        // True only when focusStatus is exactly 0, so null and 1 both give false. Because the
        // default is 0, a bean built without focusStatus reports as followed.
        return focusStatus == 0
    }

    /**
     * 是否点过赞
     */
    fun hasPraise(): Boolean {
        // True only for 0, matching the success code noted on likeStatus; with the default of 1 or
        // null it gives false.
        return likeStatus == 0
    }

    /**
     * 获取是否为官方用户
     */
    fun isOfficialUser(): Boolean {
        // True only for the value 1; null or any other number counts as not official.
        return isOfficial != null && isOfficial == 1
    }

    /**
     * Any field added here must also be read at the same position in the parcel constructor, or
     * every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contentId)
        parcel.writeString(title)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(userAvatar)
        parcel.writeString(userTitle)
        parcel.writeInt(fansCount)
        parcel.writeString(noticeStartTime)
        parcel.writeString(noticeEndTime)
        parcel.writeInt(liveStatus)
        parcel.writeString(cover)
        parcel.writeString(content)
        parcel.writeInt(accessType)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // writeValue is used from here on for nullable fields so that null survives the round
        // trip, which writeInt or writeLong could not keep.
        parcel.writeValue(videoDuration)
        parcel.writeString(liveShareUrl)
        parcel.writeString(playUrl)
        parcel.writeValue(likeStatus)
        parcel.writeValue(isOfficial)
        parcel.writeValue(focusStatus)
        parcel.writeValue(userMutedStatus)
        parcel.writeValue(roomMutedStatus)
        parcel.writeValue(accessRight)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild beans from a Parcel; newArray only allocates empty
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<LiveDetailBean> {
        override fun createFromParcel(parcel: Parcel): LiveDetailBean {
            return LiveDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
