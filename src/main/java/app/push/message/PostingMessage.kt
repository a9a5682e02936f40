/*
 * Turns a PostingBean into a message list item whose text and headline depend on the inherited
 * type code. getDisplayText takes the base text and, for some type codes, has
 * MessageResources.formatSpans fill its "%s" markers with bean fields shown in the text_dark3
 * color. getHeadline picks one of three helpers by the same code, so a new type code must be added
 * to both when blocks.
 */
package app.push.message

import d.m.e.message.MessageResources
import app.ui.loadmore.adapter.ItemTypeProvider
import app.ui.resources.getAppColor
import base.date.BlankUtils
import com.dalsabex.push.R
import com.dalsabex.push.bean.PostingBean

class PostingMessage(bean: PostingBean) : MessageItemBase<PostingBean>(bean), ItemTypeProvider {
    /**
     * Type codes 0, 3, 11, 12 and any unknown code return the base text unchanged.
     */
    override fun getDisplayText(): CharSequence {
        when (type) {
            0 -> return super.getDisplayText()
            // Types 1 and 2 build the same text from summary and reason.
            1 -> {
                val localText = super.getDisplayText().toString()
                // formatSpans receives the base text, the "%s" marker, the color and the listed
                // bean fields in that order.
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary, bean.reason)
            }
            2 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary, bean.reason)
            }
            3 -> return super.getDisplayText()
            // Type 4 fills in only the user block time.
            4 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.userBlockTime)
            }
            // Types 5 and 7 use summary plus handleResult; 6 and 8 use summary alone.
            5 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary, bean.handleResult)
            }
            6 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary)
            }
            7 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary, bean.handleResult)
            }
            8 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.summary)
            }
            // Types 9 and 10 use the nickname instead of the summary, with 9 adding handleResult.
            9 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.nickName, bean.handleResult)
            }
            10 -> {
                val localText = super.getDisplayText().toString()
                return MessageResources.getInstance().formatSpans(localText, "%s", getAppColor(R.color.text_dark3),
                        bean.nickName)
            }
            11 -> return super.getDisplayText()
            12 -> return super.getDisplayText()
            else -> return super.getDisplayText()
        }
    }

    /**
     * For example, type 4 shows the block time in its text but the nickname here; unknown codes
     * get an empty headline.
     */
    fun getHeadline(): String {
        when (type) {
            // Types 0–2 and 5–8 use the post content, or its fallback label.
            0 -> return getContentOrDefault()
            1 -> return getContentOrDefault()
            2 -> return getContentOrDefault()
            // Types 3, 4, 9 and 10 use the nickname.
            3 -> return getNickNameOrEmpty()
            4 -> return getNickNameOrEmpty()
            5 -> return getContentOrDefault()
            6 -> return getContentOrDefault()
            7 -> return getContentOrDefault()
            8 -> return getContentOrDefault()
            9 -> return getNickNameOrEmpty()
            10 -> return getNickNameOrEmpty()
            // Types 11 and 12 use the issue text.
            11 -> return getIssueOrEmpty()
            12 -> return getIssueOrEmpty()
            else -> return ""
        }
    }

    // Blank content falls back to the picture-post label
    fun getContentOrDefault(): String {
        return if (BlankUtils.isNotBlank(bean?.content)) bean?.content!! else "图片帖子"
    }

    /**
     * A null nickname becomes "", so headlines are never null.
     */
    fun getNickNameOrEmpty() = bean?.nickName?.let { it } ?: ""

    /**
     * Unlike the other getters, this may return null.
     */
    fun getPicUrl(): String? = bean.picUrl

    /**
     * A null issue becomes "".
     */
    fun getIssueOrEmpty() = bean?.issue?.let { it } ?: ""
}
