/*
 * When the adapter asks for more comments, logs the request and has the discussion fragment load
 * the next page.
 */
package quavinix.ui.discuss

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.orhanobut.logger.Logger

class DiscussLoadMoreListener(val fragment: ProgramDiscussFragment) : OnLoadMoreListener {
  override fun onLoadMore() {
    Logger.t("ProgramDicussFragment").d("commentAdapter.setRequestLoadMoreListener ")
    fragment.loadComments()
  }
}
