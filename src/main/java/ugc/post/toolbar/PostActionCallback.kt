package ugc.post.toolbar

import com.hikvision.ugc.bean.PostItemBean

/**
 * @description: 用于更新列表中帖子统计条数
 */
interface PostActionCallback {

    /**
     * @description: 帖子详情数据加载成功
     */
    fun onPostLoaded(postItem: PostItemBean?) {

    }


    /**
     * @description: 当评论数量发生变化
     */
    fun onCommentCountChanged(count: Long)

    /**
     * @description: 当转发数量发生变化
     */
    fun onShareCountChanged(count: Long)

    /**
     * 点赞、取消点赞
     */
    fun onPraiseChanged(praised: Boolean) {

    }

    /**
     * 下载
     */
    fun onDownloadCountChanged() { }
}
