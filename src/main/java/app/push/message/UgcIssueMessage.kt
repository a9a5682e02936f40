/*
 * Wraps a UgcIssueBean and fills the "%s" marker of the base text with the publisher's name,
 * prefixed by "@" and shown in blue.
 */
package app.push.message

import d.m.e.message.MessageResources
import app.ui.resources.getAppColor
import com.dalsabex.push.R
import com.dalsabex.push.bean.UgcIssueBean

class UgcIssueMessage(bean: UgcIssueBean) : MessageItemBase<UgcIssueBean>(bean) {
    /**
     * Keeps the bean under its concrete type for the members below.
     */
    val issueBean: UgcIssueBean = bean

    override fun getDisplayText(): CharSequence {
        val localText = super.getDisplayText().toString()
        // A null name gives an empty string, so no lone "@" appears; "abc" becomes "@abc".
        val publishUserName = if (issueBean.publishUserName != null) "@${issueBean.publishUserName}" else  ""
        return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.blue_c1685ff), publishUserName)
    }

    /**
     * Only type 0 counts as plain.
     */
    fun isPlainIssue() = issueBean.type == 0
}
