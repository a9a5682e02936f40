/*
 * Applies a successful praise or unpraise response to the toolbar's post counts. actionType 3
 * increments the praise count and 4 decrements it. Style 0 writes the count to tvPraiseNumber,
 * showing 赞 when it formats as "0". Style 1 tells the action callback instead, and other styles
 * only change the stored count.
 */
package ugc.post.toolbar

import android.widget.TextView
import app.net.rx.BaseObserver
import app.util3.TextFormatter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.ugc.R
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar

internal class PostPraiseObserver(
        private val toolbar: PostActionToolBar,
        /** 当前点赞类型 */
        private val actionType: Int,
        disposable: io.reactivex.disposables.CompositeDisposable) : BaseObserver<Any>(disposable) {

    override fun onSuccess(response: BaseResponse<Any>) {
        when (actionType) {
            // 点赞
            3 -> {
                toolbar.postItem?.countBean?.let {
                    // A null count becomes 0, then 1.
                    it.praiseCount = (it.praiseCount?:0).inc()
                    if (toolbar.showStyle == 0) {
                        // 更新界面的点赞数量
                        val praiseCount = TextFormatter.toShortCount(it.praiseCount?:0)
                        toolbar.findViewById<TextView>(R.id.tvPraiseNumber)
                                .text = if (praiseCount == "0") "赞" else praiseCount
                    } else if (toolbar.showStyle == 1) {
                        toolbar.actionCallBack?.onPraiseChanged(true)
                    }
                }

            }
            // 取消点赞
            4 -> {
                toolbar.postItem?.countBean?.let {
                    // A null count is treated as 1, so it drops to 0; a stored 0 drops to -1.
                    it.praiseCount = (it.praiseCount?:1).dec()
                    if (toolbar.showStyle == 0) {
                        // 更新界面的点赞数量
                        if (it.praiseCount!! < 0) {
                            // The clamp happens only in style 0, so -1 becomes 0 before display,
                            // while other styles keep the negative value.
                            it.praiseCount = 0
                        }
                        var curCount = TextFormatter.toShortCount(it.praiseCount?:0)
                        curCount = if (curCount == "0") "赞" else curCount

                        toolbar.findViewById<TextView>(R.id.tvPraiseNumber).text = curCount
                    } else if (toolbar.showStyle == 1) {
                        toolbar.actionCallBack?.onPraiseChanged(false)
                    }
                }

            }
        }
    }

    /**
     * This override changes no counts and updates no views.
     */
    override fun onFail(response: BaseResponse<Any>) {
    }
}
