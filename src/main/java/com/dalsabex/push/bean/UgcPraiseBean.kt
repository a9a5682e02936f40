/*
 * Reads a push message's base fields, then a nick name, content and picture URL from its JSON, and
 * wraps itself in a UgcPraiseMessage as a list item.
 */
package com.dalsabex.push.bean

import app.push.message.MessageItemBase
import app.push.message.UgcPraiseMessage
import org.json.JSONObject

class UgcPraiseBean : MessageBaseBean() {
    var nickName : String? = null
    var content : String? = null
    var picUrl :  String? = null

    override fun parseJson(jb: JSONObject) {
        super.parseJson(jb)
        // optString yields a string even for a missing key, so these fields are non-null after
        // parsing.
        nickName = jb.optString("nickName")
        content = jb.optString("content")
        picUrl = jb.optString("picUrl")
    }

    override fun convertToRecyclerViewItem(): MessageItemBase<*> {
        return UgcPraiseMessage(this)
    }
}
