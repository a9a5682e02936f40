/*
 * A mutable comment record: author, text, time, praise and reply counts, and the name of the user
 * being replied to. It is Parcelable, and the parcel constructor must read fields in exactly the
 * order writeToParcel writes them. That order starts with id and ends with recieverName.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

class CommentItemBean() : Parcelable {
    var userId = -2
    var userType = 0
    var avatar: String = ""
    var name: String = ""
    var createTime: Long = 1
    var content: String = ""
    var id: Long = 0
    var praiseTotal = 0
    var praise: Boolean = false
    var replyTotal = 0
    var commentsAmount = 0

    /**
     * Null strings from the parcel become "", matching the defaults, so the string fields are
     * never null after unparcelling.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        userId = parcel.readInt()
        userType = parcel.readInt()
        avatar = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        createTime = parcel.readLong()
        content = parcel.readString() ?: ""
        praiseTotal = parcel.readInt()
        // praise is stored as a byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        praise = parcel.readByte() != 0.toByte()
        replyTotal = parcel.readInt()
        commentsAmount = parcel.readInt()
        recieverName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(userId)
        parcel.writeInt(userType)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeLong(createTime)
        parcel.writeString(content)
        parcel.writeInt(praiseTotal)
        parcel.writeByte(if (praise) 1 else 0)
        parcel.writeInt(replyTotal)
        parcel.writeInt(commentsAmount)
        parcel.writeString(recieverName)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isSelfComment(): Boolean {
        return false
    }

    /**
     * Although declared below the constructor, this field is still parcelled last on both sides.
     */
    var recieverName: String = ""

    companion object CREATOR : Parcelable.Creator<CommentItemBean> {
        override fun createFromParcel(parcel: Parcel): CommentItemBean {
            return CommentItemBean(parcel)
        }

        override fun newArray(size: Int): Array<CommentItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
