package quavinix.ui.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.program.comment.ProgramDetailViewModel
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The discussion tab of the solution detail: the solution's comments, twenty a page, with likes.
 * The comments are loaded once the shared detail has given the content id.
 */
class ProgramDiscussFragment : MvvmFragment<ProgramDetailViewModel>() {

  val commentAdapter by lazy(DiscussAdapterProvider(this))

  /** Pages loaded so far; 0 until the first page arrives. */
  var page = 0

  private var contentId = 0

  override fun getLayout(): RecyclerView = RecyclerView(activity!!)

  override fun initView() {
    (view as? RecyclerView)?.apply {
      layoutManager = LinearLayoutManager(activity)
      adapter = commentAdapter
    }
    commentAdapter.setOnLoadMoreListener(DiscussLoadMoreListener(this))
    vm.comments.observe(this, CommentObserver(this))
    vm.favorite.observe(this, CommentLikeObserver(this))
    vm.detail.observe(this, DetailObserver(this))
  }

  override fun createViewModel(): Lazy<ProgramDetailViewModel> = sharedViewModel()

  fun setContentId(id: Int) {
    contentId = id
  }

  fun loadComments() {
    vm.loadComments(contentId, page + 1)
  }

  fun showEmptyStatus(text: String) {
    commentAdapter.setEmptyView(EmptyStatusView(context).apply { setMessage(text) })
  }
}
