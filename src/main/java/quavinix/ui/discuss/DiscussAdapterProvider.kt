/*
 * Builds the comment adapter on the fragment's activity with DiscussActionListener, so the
 * activity must already be attached.
 */
package quavinix.ui.discuss

import quavinix.detail.adapter.CommentAdapter

class DiscussAdapterProvider(val fragment: ProgramDiscussFragment) : () -> CommentAdapter {
  override fun invoke(): CommentAdapter {
    return CommentAdapter(fragment.activity!!,
        DiscussActionListener(this))
  }
}
