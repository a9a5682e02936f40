/*
 * Post category label read from JSON through Gson names, stored by Room under the composite key id
 * plus userId, and passed between components as a Parcelable. The companion object doubles as the
 * Parcel creator and builds two built-in categories with fixed ids. Only the first six fields
 * cross a parcel. Equality and hashing depend on id alone.
 */
package com.hikvision.data.bean.ugc

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["id", "userId"])
data class PostCategoryBean(
    @SerializedName("labelId")
    val id: Long = 0L,
    @SerializedName("isHot")
    val hot: Int? = 0,
    @SerializedName("labelName")
    val name: String? = "",
    @SerializedName("labelCategoryId")
    val parentCategoryId: Int? = null,
    @SerializedName("labelCategoryName")
    val parentCategoryName: String? = null,
    @SerializedName("gmtCreate")
    val createTime: Long? = null,

    var order1: Int = 0,
    var userId: String = "anonymous"
) : Parcelable {

    /**
     * Android looks up the creator through the static field CREATOR, which is this named
     * companion.
     */
    companion object CREATOR : Parcelable.Creator<PostCategoryBean> {
        /**
         * The fixed ids -1 and 0 mark the built-in follow and recommend entries.
         */
        const val FOLLOW_ID = -1L
        const val RECOMMEND_ID = 0L

        fun createFollowCategoryBean() = PostCategoryBean(
            FOLLOW_ID,
            0,
            "关注"
        )

        /**
         * Passing hot = 1 makes isHot() true for this entry, while the follow entry gets 0.
         */
        fun createRecommendCategoryBean() = PostCategoryBean(
            RECOMMEND_ID,
            1,
            "推荐"
        )

        override fun createFromParcel(parcel: Parcel): PostCategoryBean {
            return PostCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<PostCategoryBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must match the order in writeToParcel. order1 and userId are not parcelled, so they
     * come back as 0 and "anonymous".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
    )

    fun isHot(): Boolean {
        // Both null and 0 mean not hot.
        return hot != null && hot != 0
    }

    // created within the last 7 days
    fun isNew(): Boolean {
        // 604800000 ms is 7 × 24 × 3600 × 1000. A null createTime counts as not new.
        return createTime != null && System.currentTimeMillis() - createTime < 604800000
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeValue(hot)
        parcel.writeString(name)
        parcel.writeValue(parentCategoryId)
        parcel.writeString(parentCategoryName)
        parcel.writeValue(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Two beans with the same id are equal even when their userId or name differ. Any other
        // case falls back to identity.
        return if (other != null && other is PostCategoryBean) {
            if (other.id == id) {
                true
            } else super.equals(other)
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing only id keeps hashCode consistent with equals.
        return id.hashCode()
    }
}
