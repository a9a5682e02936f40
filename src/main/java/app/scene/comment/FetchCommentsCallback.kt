/*
 * Delivers a fetched page of comments to the presenter's view, if one is attached. The page is
 * marked as the first when the presenter's counter reads 1 at the time the response arrives.
 * Failures are ignored.
 */
package app.scene.comment

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProjectDetailComment
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class FetchCommentsCallback(val presenter: CommentPresenterImpl, d: CompositeDisposable)
: BaseObserver<List<ProjectDetailComment>>(d){

    override fun onSuccess(response: BaseResponse<List<ProjectDetailComment>>) {
        presenter.getAttachedView()?.showComments(presenter.page==1, response)
    }

    override fun onFail(response: BaseResponse<List<ProjectDetailComment>>) {

    }
}
