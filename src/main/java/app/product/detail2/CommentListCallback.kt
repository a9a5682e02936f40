/*
 * Takes the comment-list response for the product screen and, only when the response reports
 * success, stores its data in the view model's commentList.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.hikvision.product.bean.ProductCommentListBean
import io.reactivex.disposables.CompositeDisposable

class CommentListCallback(
  private val viewModel: ProductViewModel,
  disposable: CompositeDisposable
) : BaseObserver<ProductCommentListBean>(disposable) {
  override fun onFail(response: BaseResponse<ProductCommentListBean>) {
  }

  override fun onSuccess(response: BaseResponse<ProductCommentListBean>) {
    // A response that does not report success is dropped, so commentList keeps its earlier value.
    if (response.isSuccess) {
      viewModel.commentList.value = response.data
    }

  }
}
