package quavinix.ui.discuss

import com.dalsabex.base.recycler.adapter.listener.LoadMoreListener

class DiscussLoadMoreListener(val fragment: ProgramDiscussFragment) : LoadMoreListener {
  override fun onLoadMore() {
    // Logs each load-more request before asking the fragment for the next page.
    d.c.a.a_2.a("ProgramDicussFragment").b("commentAdapter.setRequestLoadMoreListener ")
    fragment.loadComments()
  }
}
