package ugc.post.toolbar

import app.ugc.api.UgcApi

/**
 * @desc 收藏、取消收藏 协程
 */
internal suspend fun collectPost(postId: Long, isCollect: Boolean) {
    // cancel is 0 when collecting and 1 when uncollecting.
    UgcApi.getService().doCollect(id = postId.toString(), cancel = if (!isCollect) 1 else 0)
}
