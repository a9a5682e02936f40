/*
 * Holds one attachment of a post, either an image (type 1) or a video (type 2). Gson fills it from
 * the JSON keys named in the annotations, and it travels between Android components as a
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them. The read-only properties derive display text and flags for videos from the stored counts
 * and duration.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.datetime.DateUtils
import app.util3.TextFormatter

/**
 * 帖子-图片实体
 */
data class PostGraphicInfoBean(
    @SerializedName("id")
    val id: Long, // 图片id
    @SerializedName("type")
    val type: Int = 1, // 类型:1-图片,2-视频
    @SerializedName("smallImageUrl")
    val smallImageUrl: String?, // 图片地址-小缩略
    @SerializedName("thumbnailUrl")
    val imageUrl: String?, // 图片地址-大缩略
    @SerializedName("attachUrl")
    val source: String?, // 图片地址-原始尺寸
    @SerializedName("likeCount")
    val likeTimes: Int = 0, // 被喜欢次数
    @SerializedName("playCount")
    val videoPlayTimes: Int = 0, // 当type=2，视频播放的次数
    @SerializedName("attachSize")
    val length: Long = 0L, // 文件大小
    @SerializedName("range")
    val order: Int = 0, // 文件排序
    val videoDuration: Long = 0L

) : Parcelable {
    /**
     * Reads ten values in the order writeToParcel writes them: long, int, three strings, two ints,
     * long, int, long. Reordering either side shifts every later field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    /**
     * 当前 Video 是否已被浏览
     */
    fun assertHasBrowsed(): Boolean = videoPlayTimes > 0

    /**
     * The duration text comes from DateUtils.formatElapsed, and isShowDuration decides whether to
     * show it: only for a video whose videoDuration is above 0.
     */
    val duration: String
        get() = DateUtils.formatElapsed(videoDuration)

    /**
     * 已播放次数提示语句
     */
    val viewTimesMessage: String?
        get() = "${TextFormatter.toShortCount(videoPlayTimes)}次播放"

    /**
     * 是否需要显示视频时长
     */
    val isShowDuration: Boolean
        get() = isVideo && videoDuration > 0

    /**
     * 判断当前 Bean 是否是视频 Bean
     */
    val isVideo: Boolean
        get() = type == 2

    /**
     * This order is the contract with the Parcel constructor; the three URL strings may be null,
     * and writeString carries that null across.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(smallImageUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(source)
        parcel.writeInt(likeTimes)
        parcel.writeInt(videoPlayTimes)
        parcel.writeLong(length)
        parcel.writeInt(order)
        parcel.writeLong(videoDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<PostGraphicInfoBean> {
        override fun createFromParcel(parcel: Parcel): PostGraphicInfoBean {
            return PostGraphicInfoBean(parcel)
        }

        /**
         * Every slot starts as null; the framework fills them afterwards.
         */
        override fun newArray(size: Int): Array<PostGraphicInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
