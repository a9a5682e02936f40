/*
 * Only a true response sets favoriteData to (id, 0). invoke delegates so the class works as a
 * callback.
 */
package app.program.comment

/**
 * 取消点赞
 */
class UnlikeResultHandler(private val parent: ProgramDetailViewModel, private val id: Int) : (Boolean?) -> Unit {

    override fun invoke(data: Boolean?) {

        handleUnlikeResult(data)
    }

    /**
     * 取消点赞结果处理
     */
    fun handleUnlikeResult(data: Boolean?) {

        if (data == true) {
            parent.favoriteData.value =
                Pair(id, 0)
        }
    }
}
