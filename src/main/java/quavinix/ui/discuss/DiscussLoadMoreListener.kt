package quavinix.ui.discuss

import app.ui.loadmore.adapter.OnLoadMoreListener

class DiscussLoadMoreListener(val fragment: ProgramDiscussFragment) : OnLoadMoreListener {
  override fun onLoadMore() {
    // Logs each load-more request before asking the fragment for the next page.
    d.c.a.a_2.a("ProgramDicussFragment").b("commentAdapter.setRequestLoadMoreListener ")
    fragment.loadComments()
  }
}
