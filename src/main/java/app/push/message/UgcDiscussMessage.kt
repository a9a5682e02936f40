/*
 * Discussion message whose type code comes from the bean rather than the base class.
 */
package app.push.message

import app.ui.loadmore.adapter.ItemTypeProvider
import com.dalsabex.push.bean.UgcDiscussBean

class UgcDiscussMessage(bean: UgcDiscussBean) : MessageItemBase<UgcDiscussBean>(bean), ItemTypeProvider {
    override fun getType() = bean.type
    /**
     * Builds a reply line from the bean's user name and comment.
     */
    fun describeReply(): String = "回复 ${bean.userName}: ${bean.comment}"
}
