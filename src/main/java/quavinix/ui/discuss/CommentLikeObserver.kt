/*
 * Observes (comment id, like status) pairs and writes each status onto the matching comment in the
 * fragment's adapter.
 */
package quavinix.ui.discuss

import androidx.lifecycle.Observer

class CommentLikeObserver(val fragment: ProgramDiscussFragment) : Observer<Pair<Int, Int>> {
  override fun onChanged(t: Pair<Int, Int>?) {
    t!!.handleLikeStatus()
  }

  fun Pair<Int, Int>.handleLikeStatus() {
    fragment.commentAdapter.getComment(first)?.let {
      it.likeStatus = second
    }
  }
}
