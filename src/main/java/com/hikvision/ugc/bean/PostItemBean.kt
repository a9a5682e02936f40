/*
 * Models one post in a feed list, whether normal content or a live stream. Gson fills it from
 * server JSON, Android passes it on through a Parcel, and the load-more adapter calls getItemType
 * to choose a row layout. The getters for userName and normalContent replace blank values with
 * fixed placeholder text. Those getter results, not the raw fields, are what castToDetail copies
 * and writeToParcel stores. Equality and hashing use only id, so two beans with the same id count
 * as the same item.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.hikvision.data.bean.ugc.PostCategoryBean

import app.datetime.TimeFormatter
import app.ui.loadmore.adapter.ItemTypeProvider
import base.date.BlankUtils

/**
 * The no-arg constructor leaves every field at its default, and the Parcel constructor builds on
 * it.
 */
open class PostItemBean() : Parcelable, ItemTypeProvider {
    /**
     * Stays 3 unless the JSON supplies creatorType.
     */
    @SerializedName("creatorType") // 1.官方 2.VIP 3.普通用户
    var role = 3 // 创建者类型
    /**
     * A blank name (as judged by BlankUtils) reads as "匿名". Because the Parcel and castToDetail
     * both use this getter, the placeholder gets persisted.
     */
    @SerializedName("creatorName")
    var userName: String? = "匿名"
        get() = if (BlankUtils.isBlank(field)) "匿名" else field  // 创建者账户昵称

    @SerializedName("contentType")
    var contentType: Int = 1  // 贴子内容类型,1:普通内容 2:异常并提示 3:异常不提示
    @SerializedName("type")
    var postType: Int = 1 // 类型 1-内容 2-直播
    /**
     * This is the only field that equals and hashCode look at.
     */
    @SerializedName("contentId")
    var id: Long = 0 // 贴子Id
    @SerializedName("recommendStatus")
    var recommendStatus = 0 // 是否是精选内容，1-是 0-否
    @SerializedName("status")
    var status = 0 // 贴子当前的状态，1:草稿 2:仅对已关注用户可见 0:已发布
    @SerializedName("creatorAvatar")
    var picUrl: String? = null // 大V头像
    @SerializedName("isVip")
    var isVip: Int? = null // 是否是VIP贴子，1：是 0：否

    // 如果用户没有填写，则添加一些默认文本进行填充
    @SerializedName("content")
    var normalContent: String? = null // 贴子内容
        get() = if (BlankUtils.isBlank(field)) {
            // Trace for a blank content field: with postType 1 and a single type-2 attachment it
            // reads "分享视频". Two images, or a null list, give "分享图片", because a null run result
            // compared with true yields false.
            when (postType) {
                // Live posts keep their blank or null content as it is.
                2 -> field
                else -> {
                    // 只有一张「视频封面图」的情况下，且无其他文字
                    if (graphicInfoList?.run { size == 1 && get(0).isVideo } == true) {
                        "分享视频"
                    } else {
                        "分享图片"
                    }
                }
            }
        } else {
            field
        }


    @SerializedName("labels")
    var tagList: List<PostCategoryBean>? = null // 所属标签
    @SerializedName("attachs")
    var graphicInfoList: List<PostGraphicInfoBean>? = null // 贴子图片(视频缩略图)相关信息
    @SerializedName("addressProvince")
    var province: String? = null // 所属省份
    @SerializedName("addressCity")
    var city: String? = null // 所属城市
    @SerializedName("addressDistrict")
    var district: String? = null // 所属地区
    @SerializedName("counts")
    var countBean: PostCountBean? = null // 用户和贴子相关的状态统计数据
    /**
     * Shares its name with hasPraise(), which treats both null and 0 as not liked.
     */
    @SerializedName("liked")
    var hasPraise: Int? = null // 是否点赞， 1是， 0否 (对应 hasPraise() 方法)
    /**
     * isMyPost() treats any nonzero value as mine.
     */
    @SerializedName("isMine")
    var isMine = 0 // 该内容是否是自己的，1-是 0-否
    /**
     * Has no annotation, so Gson matches the JSON key "publishType".
     */
    var publishType: Int? = null // 贴子进度，1:待审核 2: 已发布 3:未通过
    @SerializedName("createTime") // 创建时间
    var publishTimeMills: Long? = null
    @SerializedName("creator")
    var userId: Int? = null // 创建者用户id
    @SerializedName("userRank") // 创建者头衔
    var userTitle: String? = null
    /**
     * forceComment() is true only when this is exactly 0; null gives false.
     */
    @SerializedName("isReply") // 贴子是否只允许关注的人评论, 1是, 0否
    var forceComment: Int? = null
    /**
     * hasFollow() is true for any positive value.
     */
    @SerializedName("isAttention") // (当前登录用户)是否关注当前贴子的创建者, 1-是, 0-否
    var follow: Int? = null
    @SerializedName("liveSummaryVO") // 直播概要
    var liveInfo: LiveSummaryBean? = null
    @SerializedName("liveId")
    var liveId: Long = 0

    /**
     * 将当前帖子基本信息生成 【帖子详情实体】
     *
     * @return
     */
    fun castToDetail(): PostDetailBean = PostDetailBean().apply {
        // The qualified receiver is required because, inside apply, bare names resolve to the new
        // PostDetailBean; without it each line would assign a field to itself. Lists and nested
        // beans are shared by reference, not copied.
        this.id = this@PostItemBean.id
        recommendStatus = this@PostItemBean.recommendStatus
        status = this@PostItemBean.status
        picUrl = this@PostItemBean.picUrl
        isVip = this@PostItemBean.isVip
        role = this@PostItemBean.role
        userName = this@PostItemBean.userName
        contentType = this@PostItemBean.contentType
        userTitle = this@PostItemBean.userTitle
        normalContent = this@PostItemBean.normalContent
        tagList = this@PostItemBean.tagList
        graphicInfoList = this@PostItemBean.graphicInfoList
        province = this@PostItemBean.province
        city = this@PostItemBean.city
        district = this@PostItemBean.district
        countBean = this@PostItemBean.countBean
        hasPraise = this@PostItemBean.hasPraise
        isMine = this@PostItemBean.isMine
        publishType = this@PostItemBean.publishType
        publishTimeMills = this@PostItemBean.publishTimeMills
        liveInfo = this@PostItemBean.liveInfo
        postType = this@PostItemBean.postType
        liveId = this@PostItemBean.liveId
        userId = this@PostItemBean.userId
        forceComment = this@PostItemBean.forceComment
        follow = this@PostItemBean.follow
    }

    /**
     * The read order must mirror writeToParcel exactly, with postType read last. The nullable
     * numbers go through readValue, so a null written by writeValue comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        recommendStatus = parcel.readInt()
        status = parcel.readInt()
        picUrl = parcel.readString()
        isVip = parcel.readValue(Int::class.java.classLoader) as? Int
        role = parcel.readInt()
        userName = parcel.readString()
        contentType = parcel.readInt()
        normalContent = parcel.readString()
        // If writeTypedList wrote a null list, this returns null rather than an empty list.
        tagList = parcel.createTypedArrayList(PostCategoryBean.CREATOR)
        graphicInfoList = parcel.createTypedArrayList(PostGraphicInfoBean.CREATOR)
        province = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        // The class loader lets the Parcel instantiate the nested bean; a null written by
        // writeParcelable reads back as null.
        countBean = parcel.readParcelable(PostCountBean::class.java.classLoader)
        hasPraise = parcel.readValue(Int::class.java.classLoader) as? Int
        isMine = parcel.readInt()
        publishType = parcel.readValue(Int::class.java.classLoader) as? Int
        publishTimeMills = parcel.readValue(Long::class.java.classLoader) as? Long
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        userTitle = parcel.readString()
        forceComment = parcel.readValue(Int::class.java.classLoader) as? Int
        follow = parcel.readValue(Int::class.java.classLoader) as? Int
        liveInfo = parcel.readParcelable(LiveSummaryBean::class.java.classLoader)
        liveId = parcel.readLong()
        postType = parcel.readInt()
    }

    /**
     * An object of any other type falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PostItemBean) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashing on id alone keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * 当前贴子是否被强制要求评论
     * @return
     */
    fun forceComment(): Boolean = forceComment != null && forceComment == 0

    /**
     * 获取发布时间文本
     *
     * @return
     */
    fun getDateMessage(): String = if (publishTimeMills == null) "" else TimeFormatter.formatTime(publishTimeMills!!)

    /**
     * 返回当前 Item 类型
     *
     * @return
     */
    override fun getItemType(): Int {
        // Trace for a live post (postType 2): liveInfo.status 0 gives 4. Any other status gives 3,
        // and so does a null liveInfo, since null == 0 is false. Content posts return contentType
        // directly, and any other postType returns 1.
        return when (postType) {
            2 -> if (liveInfo?.status == 0) 4 else 3
            1 -> contentType
            else -> 1
        }
    }

    /**
     * 是否关注当前用户
     * @return
     */
    fun hasFollow(): Boolean = follow != null && follow!! > 0

    /**
     * 是否点赞
     * @return
     */
    fun hasPraise(): Boolean = hasPraise != null && hasPraise!! > 0

    /**
     * 内容是否是直播
     * @return
     */
    fun isLiveContent() = postType == 2

    /**
     * 是否是自身的贴子
     */
    fun isMyPost(): Boolean = isMine != 0

    fun isNormalContent() = contentType == 1

    /**
     * userName and normalContent are written through their getters, so a blank value comes back as
     * its placeholder after a round trip, except blank content on live posts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(recommendStatus)
        parcel.writeInt(status)
        parcel.writeString(picUrl)
        parcel.writeValue(isVip)
        parcel.writeInt(role)
        parcel.writeString(userName)
        parcel.writeInt(contentType)
        parcel.writeString(normalContent)
        parcel.writeTypedList(tagList)
        parcel.writeTypedList(graphicInfoList)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        // Flags 0 is passed to the nested writes; a null countBean or liveInfo is written as a
        // null marker.
        parcel.writeParcelable(countBean, 0)
        parcel.writeValue(hasPraise)
        parcel.writeInt(isMine)
        parcel.writeValue(publishType)
        parcel.writeValue(publishTimeMills)
        parcel.writeValue(userId)
        parcel.writeString(userTitle)
        parcel.writeValue(forceComment)
        parcel.writeValue(follow)
        parcel.writeParcelable(liveInfo, 0)
        parcel.writeLong(liveId)
        parcel.writeInt(postType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the class is open, this creator always builds a plain PostItemBean.
     */
    companion object CREATOR : Parcelable.Creator<PostItemBean> {
        override fun createFromParcel(parcel: Parcel): PostItemBean {
            return PostItemBean(parcel)
        }

        /**
         * Returns size null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<PostItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
