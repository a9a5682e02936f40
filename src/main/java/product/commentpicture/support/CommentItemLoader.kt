package product.commentpicture.support

import app.util.GsonUtil
import com.hikvision.product.bean.CommodityCommentItemBean
import com.hikvision.product.commentpicture.CommentPictureActivity

class CommentItemLoader(activity: CommentPictureActivity) : () -> CommodityCommentItemBean {
    /// 获取评论项
    private val activity: CommentPictureActivity = activity
    /**
     * Parses the comment item from the "data" intent extra as JSON; every call parses again rather
     * than caching.
     */
    override fun invoke(): CommodityCommentItemBean {
        return GsonUtil.fromJson(activity.intent.getStringExtra("data"), CommodityCommentItemBean::class.java)
    }
}
