package quavinix.ui.discuss

import com.dalsabex.base.recycler.adapter.listener.LoadMoreListener
import com.orhanobut.logger.Logger

class DiscussLoadMoreListener(val fragment: ProgramDiscussFragment) : LoadMoreListener {
  override fun onLoadMore() {
    // Logs each load-more request before asking the fragment for the next page.
    Logger.t("ProgramDicussFragment").d("commentAdapter.setRequestLoadMoreListener ")
    fragment.loadComments()
  }
}
