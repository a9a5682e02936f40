package ugc.post.toolbar

import app.ugc.api.UgcApi

/**
 * @desc 收藏、取消收藏 协程
 */
internal suspend fun collectPost(postId: Long, isCollect: Boolean) {
    // The type is inverted: collecting sends 0, uncollecting sends 1.
    UgcApi.getService().doCollect(postId = postId.toString(), type = if (!isCollect) 1 else 0)
}
