/*
 * Adds the post's liveId to an ARouter Postcard as a long extra when invoked as a plain function.
 */
package app.post.ui

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.ugc.bean.PostItemBean

internal class LiveIdPostcardInit(private val postItem: PostItemBean) : (Postcard) -> Unit {

  override fun invoke(p: Postcard) {
    putLiveId(p)
  }

  private fun putLiveId(postcard: Postcard) {
    postcard.withLong("liveId", postItem.liveId)
  }
}
