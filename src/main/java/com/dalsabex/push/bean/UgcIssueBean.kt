/*
 * Holds an issue-reply push message. It is parsed from a JSONObject that may be null and mapped to
 * a UgcIssueMessage list item.
 */
package com.dalsabex.push.bean

import app.push.message.MessageItemBase
import app.push.message.UgcIssueMessage
import org.json.JSONObject

/**
 * @ClassName :   UgcIssueBean
 */
class UgcIssueBean : MessageBaseBean() {
    var userName : String? = null
    var userAvatar : String? = null
    var reply :  String? = null
    var issue :  String? = null
    var issueId :  Long? = null
    var issuePicUrl :  String? = null
    var publishUserName : String? = null
    override fun parseJson(jobj: JSONObject?) {
        super.parseJson(jobj)
        // With a null object every field here becomes null except issue, which falls back to an
        // empty string; with an object, a missing issueId becomes 0.
        issueId = jobj?.optLong("issueId")
        publishUserName = jobj?.optString("publishUserName")
        userName = jobj?.optString("userName")
        userAvatar = jobj?.optString("userAvatar")
        reply = jobj?.optString("reply")
        issue = jobj?.optString("issue")?:""
        issuePicUrl = jobj?.optString("picUrl")
    }

    override fun convertToRecyclerViewItem(): MessageItemBase<UgcIssueBean> {
        return UgcIssueMessage(this)
    }
}
