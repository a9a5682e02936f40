/*
 * Holds one consult list entry that can be passed in a Parcel and shown through the IAvp getters.
 * Its nullable text fields read as empty strings. writeToParcel and the Parcel constructor move
 * the fields in one fixed order, and CREATOR rebuilds instances through that constructor. The
 * display type comes only from setAvpType.
 */
package com.hikvision.security.support.consult.bean

import android.os.Parcel
import android.os.Parcelable

import com.hikvision.security.support.bean.IAvp

class ConsultListItemBean() : Parcelable,IAvp{
    var id: Int = 0
    var commentsQuantity: Int = 0
    var title: String? = null
        get() {
            if (field == null) {
                return ""
            } else {
                return field
            }
        }
    var browseQuantity: Int = 0
    var picUrl: String? = null
        get() {
            if (field == null) {
                return ""
            } else {
                return field
            }
        }
    var videoUrl: String? = null
        get() {
            if (field == null) {
                return ""
            } else {
                return field
            }
        }
    var size: String? = null
        get() {
            if (field == null) {
                return ""
            } else {
                return field
            }
        }
    // The public getter comes from IAvp's getAvpType() below
    private var avpType:Int = 0

    fun setAvpType(avpType: Int) {
        this.avpType = avpType
    }

    override fun getAvpTitle(): String {
       // This never throws, because the title getter already turns null into an empty string.
       return title!!
    }

    override fun getAvpType(): Int {
        return avpType
    }

    override fun getAvpImageUrl(): String {
        return picUrl!!
    }

    override fun getAvpCommentNum(): Int {
        return commentsQuantity
    }

    override fun getAvpBrowserNum(): Int {
        return browseQuantity
    }

    /**
     * The ints go first and then the strings, and the Parcel constructor must read them in exactly
     * this order or values land in the wrong fields. avpType is not written, so a rebuilt copy
     * starts at 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(commentsQuantity)
        parcel.writeInt(browseQuantity)
        // This goes through the getter, so a null title is written and read back as an empty
        // string, and the same holds for the strings below.
        parcel.writeString(title)
        parcel.writeString(picUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        commentsQuantity = parcel.readInt()
        browseQuantity = parcel.readInt()
        title = parcel.readString()
        picUrl = parcel.readString()
        videoUrl = parcel.readString()
        size = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<ConsultListItemBean> {
        override fun createFromParcel(parcel: Parcel): ConsultListItemBean {
            return ConsultListItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ConsultListItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
