/*
 * Only a true response sets favoriteData to the pair (id, 1). False or null leaves it unchanged.
 */
package app.program.comment

/**
 * 点赞返回的结果
 */
class LikeResultHandler(private val coroutine: LikeContentCoroutine) : (Boolean?) -> Unit {

    /**
     * Delegates so the class can also serve as a (Boolean?) -> Unit callback.
     */
    override fun invoke(data: Boolean?) {

        handleLikeResult(data)
    }

    /**
     * 点赞返回的结果
     */
    fun handleLikeResult(data: Boolean?) {

        //点赞成功时，把该内容的点赞状态设为 1
        if (data == true) {
            coroutine.repositoryOwner.favoriteData.value =
                Pair(coroutine.id, 1)
        }
    }
}
