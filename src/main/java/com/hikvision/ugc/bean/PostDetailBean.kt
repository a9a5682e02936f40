/*
 * Extends the post item with detail-only data: collection and follow flags, related products and
 * label strings built from the post counters. Parcelling writes the superclass fields first, then
 * isCollect, the product list and liveInfo, and the Parcel constructor reads them back in that
 * order.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util3.TextFormatter

class PostDetailBean : PostItemBean {

    @SerializedName("isForceFollow")
    var isForceFollow: Int = 0

    @SerializedName("isCollected")
    var isCollect: Int? = 0

    /**
     * Any non-null value other than 0 counts as collected, so 1 or 2 give true while null and 0
     * give false.
     */
    fun isCollected(): Boolean = isCollect != null && isCollect != 0

    @SerializedName("items")
    var relativeProductList: List<PostProductBean>? = null

    val commentNumberMessage: String
        get() {
            // The local copy lets countBean smart-cast to non-null. A commentCount of 12 yields
            // the label plus TextFormatter.toShortCount(12), while 0 or null yields the label
            // alone.
            val countBean = countBean
            if (countBean != null) {
                val count = countBean.commentCount
                if (count != null && count > 0) {
                    return "评论" + TextFormatter.toShortCount(count)
                }
            }
            return "评论"
        }

    val praiseNumberMessage: String
        get() {
            val countBean = countBean
            if (countBean != null) {
                val count = countBean.praiseCount
                if (count != null && count > 0) {
                    return "赞" + TextFormatter.toShortCount(count)
                }
            }
            return "赞"
        }

    val downloadNumberMessage: String
        get() {
            val countBean = countBean
            countBean?.downloadCount?.takeIf {
                it > 0
            }?.let {
                return "下载" + TextFormatter.toShortCount(it)
            }
            return "下载"
        }

    /**
     * Unlike the other labels, this one returns null when there is no positive browse count, and
     * it puts the formatted count before the text.
     */
    val browseNumberMessage: String?
        get() {
            countBean?.browseCount?.takeIf {
                it > 0
            }?.let {
                return "${TextFormatter.toShortCount(it)}次浏览"
            }
            return null
        }

    constructor() : super()

    /**
     * super(parcel) must consume the superclass fields before these reads, matching the order
     * writeToParcel uses.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isCollect = parcel.readValue(Int::class.java.classLoader) as? Int
        relativeProductList = parcel.createTypedArrayList(PostProductBean.CREATOR)
        liveInfo = parcel.readParcelable<LiveSummaryBean>(LiveSummaryBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(isCollect)
        parcel.writeTypedList(relativeProductList)
        parcel.writeParcelable(liveInfo, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostDetailBean> {
        override fun createFromParcel(parcel: Parcel): PostDetailBean {
            return PostDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<PostDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
