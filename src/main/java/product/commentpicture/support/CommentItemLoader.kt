package product.commentpicture.support

import app.util.GsonUtil
import com.hikvision.product.bean.CommodityCommentItemBean
import com.hikvision.product.commentpicture.CommentPictureActivity

class CommentItemLoader(activity: CommentPictureActivity) : () -> CommodityCommentItemBean {
    /// 获取评论项
    private val activity: CommentPictureActivity = activity
    /**
     * Reads the comment put in the "data" extra (a serializable comment) as the item bean; every call parses again rather
     * than caching.
     */
    override fun invoke(): CommodityCommentItemBean {
        return GsonUtil.fromJson(GsonUtil.toJson(activity.intent.getSerializableExtra("data")), CommodityCommentItemBean::class.java)
    }
}
