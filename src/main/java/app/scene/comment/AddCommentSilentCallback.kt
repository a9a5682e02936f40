package app.scene.comment

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

class AddCommentSilentCallback(val presenter: CommentPresenterImpl, d: a_2)
: BaseObserver<Any>(d) {

    /**
     * Thumb-up results are ignored, with no toast either way.
     */
    override fun onSuccess(response: BaseResponse<Any>) {

    }

    override fun onFail(response: BaseResponse<Any>) {

    }

}
