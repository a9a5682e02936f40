/*
 * Drives paged comment loading and label loading: refresh resets the counter and cancels the
 * pending page request, then requests page 1, while loadComments requests the next page.
 * CommentListCallback and CommentLabelCallback receive the responses and read pageNo and
 * listDisposable back from here.
 */
package product.comment.ui

import app.net.rx.RxSchedulers
import app.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import product.api.ProductApi

class CommentListPresenter : BasePresenter<CommentListView>(),CommentView{


    /**
     * Last page requested; 0 means none yet, so the first loadComments asks for page 1.
     */
    var pageNo=0
    var listDisposable: Disposable?=null

    fun refresh(itemId:String,selectIndex:Int){
        pageNo=0
        listDisposable?.dispose()
        loadComments(itemId,selectIndex)
    }

    fun loadComments(itemId:String,selectIndex:Int){
        // Incremented before requesting and stepped back by CommentListCallback.onFail, so the next call asks for the same page again.
        pageNo++
        ProductApi.getService().getOrderCommentList(itemId,selectIndex,pageNo)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CommentListCallback(this,disposable))
    }

    fun loadLabels(itemId: String){
        ProductApi.getService().getOrderCommentLabel(itemId = itemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CommentLabelCallback(this,disposable))
    }

}
